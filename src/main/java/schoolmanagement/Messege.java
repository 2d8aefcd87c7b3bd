/*
 * Opens a window with a wrapping text area and one button, and pressing the button stores the
 * area's text as the admin message. This object listens only to that button, so actionPerformed
 * does not check the event source. The update runs on the connection behind the statement
 * inherited from jdbc.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Messege extends jdbc implements ActionListener{
    JFrame message;
    String query;
    JTextArea txt_area_message=new JTextArea("Write message here",10,10);
    JButton btn_send_message;
    JButton lbl_send_message;
    JPanel send_message_panel,panel;
    
    
    Messege()throws ClassNotFoundException, SQLException{
        // With wrapping on, long text breaks at word boundaries inside the 10x10 area instead of
        // widening it.
        txt_area_message.setLineWrap(true);
        txt_area_message.setWrapStyleWord(true);
                
        btn_send_message=new JButton("Send Message to admin");
        btn_send_message.addActionListener(this);
                
        
        send_message_panel=new JPanel();
        send_message_panel.add(txt_area_message);
        send_message_panel.add(btn_send_message);
        
        message=new JFrame();
        message.add(send_message_panel);
        message.setSize(200, 100);
        message.setBounds(500,150,550,300);
        message.setTitle("Message");
        message.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The update always targets the row with message_id 1, so each send replaces the stored
        // message instead of adding one. If that row is missing, no row changes.
        query="update message set message=? where message_id=1";
        try (PreparedStatement pstmt=stmt.getConnection().prepareStatement(query)) {
            pstmt.setString(1, txt_area_message.getText());
            pstmt.execute();
        } catch (SQLException ex) {
            Logger.getLogger(Messege.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
