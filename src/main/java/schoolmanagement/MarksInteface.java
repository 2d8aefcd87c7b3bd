/*
 * Shows a small window where a student id is typed and then Add Marks or Show Marks is pressed.
 * The constructor builds the form and registers this object as the listener of both buttons, so
 * actionPerformed tells them apart by event source. Each press parses the field text again and
 * passes the id to a new GetMarks or ResultPrint.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MarksInteface implements ActionListener {
    String query;
    JFrame marksinterface;
    JButton btn_add_marks;
    JButton btn_show_marks;
    /**
     * panel is a 2x2 grid filled in the order components are added: the label and text field form
     * the first row, and the two buttons the second.
     */
    JPanel panel1,panel=new JPanel(new GridLayout(2,2));
    JTextField txt_marks_std_id;
    JLabel lbl_marks_std_id=new JLabel("Enter Student Id");
    int std_id;
    ResultSet rs;
    Statement stmt;
    Connection conn;
    
    MarksInteface()throws ClassNotFoundException, SQLException{
        
        txt_marks_std_id=new JTextField(10);
        btn_add_marks=new JButton("Add Marks");
        btn_show_marks=new JButton("Show Marks");
        btn_add_marks.addActionListener(this);
        btn_show_marks.addActionListener(this);
        panel.add(lbl_marks_std_id);
        panel.add(txt_marks_std_id);
        panel.add(btn_add_marks);
        panel.add(btn_show_marks);
        
        // The grid is wrapped in a default FlowLayout panel, so it keeps its preferred size,
        // centred at the top, and is not stretched across the whole frame.
        panel1=new JPanel();
        panel1.add(panel);
        
        marksinterface=new JFrame();
        marksinterface.add(panel1);
        marksinterface.setSize(200, 100);
        // setBounds replaces the 200x100 size set just before, so the frame opens at 550x300 at
        // screen position 500,150.
        marksinterface.setBounds(500, 150, 550, 300);
        marksinterface.setTitle("UpdateMarks");
        marksinterface.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource()==btn_add_marks){
            try {
                // Integer.parseInt throws NumberFormatException for empty or non-numeric text, and
                // only ClassNotFoundException and SQLException are caught here.
                new GetMarks(Integer.parseInt(txt_marks_std_id.getText()));
                
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(MarksInteface.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(MarksInteface.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        if(ae.getSource()==btn_show_marks){
            try {
                new ResultPrint(Integer.parseInt(txt_marks_std_id.getText()));
                
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(MarksInteface.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(MarksInteface.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
    }
    
}
