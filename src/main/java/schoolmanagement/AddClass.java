/*
 * Shows a small form whose class id is fixed when the window opens and whose name the user types;
 * clicking the button inserts the pair into class. The query field is reused: it holds the MAX
 * lookup during construction and the insert statement once the button is pressed.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form for adding a class. The class id is proposed as one more than the current highest id; its
 * fees stay 0 until they are set through Add Class Fees.
 */
public class AddClass extends jdbc implements ActionListener {

    String query = "select MAX(class_id) from class";
    JTextField txt_class_id, txt_class_name;
    JLabel lbl_class_id, lbl_class_name;
    JButton btn_add_class;
    JPanel panel, add_class_panel;
    javax.swing.JFrame addclass;

    AddClass() throws ClassNotFoundException, SQLException {
        // On an empty class table MAX returns SQL NULL, which getInt reads as 0, so the first
        // class proposed gets id 1.
        rs = stmt.executeQuery(query);
        rs.next();
        int max_class_id = rs.getInt(1);
        lbl_class_id = new JLabel("Class ID");
        lbl_class_name = new JLabel("Enter Class Name");
        btn_add_class = new JButton("Add Class");
        btn_add_class.addActionListener(this);

        txt_class_id = new JTextField(10);
        // Pre-increment: with a highest id of 4 the field shows 5. The field is read-only, so the
        // insert always uses this computed id.
        txt_class_id.setText(Integer.toString(++max_class_id));
        txt_class_id.setEditable(false);
        txt_class_name = new JTextField(10);

        panel = new JPanel(new GridLayout(3, 2));
        panel.add(lbl_class_id);
        panel.add(txt_class_id);
        panel.add(lbl_class_name);
        panel.add(txt_class_name);
        panel.add(btn_add_class);
        add_class_panel = new JPanel(new BorderLayout());
        add_class_panel.add(panel, BorderLayout.NORTH);

        addclass = new javax.swing.JFrame();
        addclass.add(add_class_panel);
        addclass.setTitle("Add Class");
        addclass.setBounds(350, 150, 500, 200);
        addclass.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btn_add_class) {
            // Only an empty name is refused; the id needs no check because the user cannot edit
            // it.
            if (txt_class_name.getText().equals("")) {
                JOptionPane.showMessageDialog(null, "Please fill the form completly");
            } else {
                query = "insert into class(class_id,class_name) values(?,?)";
                try {
                    PreparedStatement ps = con.prepareStatement(query);
                    ps.setInt(1, Integer.parseInt(txt_class_id.getText()));
                    ps.setString(2, txt_class_name.getText());
                    ps.execute();
                    JOptionPane.showMessageDialog(null, "Class Name: " + txt_class_name.getText() + " added successfully.Please restart the application.");
                    // The window is hidden only after a successful insert; on an SQLException it
                    // stays open and the error is only logged.
                    addclass.setVisible(false);
                } catch (SQLException ex) {
                    Logger.getLogger(AddClass.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
