/*
 * Builds a frame holding one Login button registered with itself; its actionPerformed is empty, so
 * pressing the button does nothing.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MainFrame extends javax.swing.JFrame implements ActionListener {

    JButton Login = new JButton("Login");

    public MainFrame() {
        add(Login);
        Login.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

    }
}
