/*
 * Lets the administrator change the login password. The constructor reads the user name and the
 * stored password value from the first row of the adm table and keeps them in fields. On the
 * button, actionPerformed checks the old password against that stored value with LogIn.matches and
 * requires both new-password fields to be equal. Only then does it write LogIn.hash of the new
 * password to the adm row with adm_id 1.
 */
package schoolmanagement;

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
import javax.swing.JPasswordField;

public class AdminChangePassword extends jdbc implements ActionListener{
    String password,username;
    JPanel panel1,panel;
    JLabel lbl_old_pass,lbl_new_pass,lbl_retype_pass;
    JPasswordField txt_old_pass,txt_new_pass,txt_retype_pass;
    JButton btn_change_pass;
    String query="select * from adm";
    String retype;
    javax.swing.JFrame adminchangepass;
    AdminChangePassword() throws ClassNotFoundException, SQLException
    {
        // Only the first row returned is read. The stored password is kept for the lifetime of
        // this window and is not re-read before the comparison.
        rs=stmt.executeQuery(query);
        rs.next();
        username=rs.getString("adm_name");
        password=rs.getString("password");
        
        panel1=new JPanel(new GridLayout(4,2));
        panel=new JPanel();
        
        lbl_old_pass=new JLabel("Enter Old Password");
        lbl_new_pass=new JLabel("Enter New Password");
        lbl_retype_pass=new JLabel("Retype Password");
        txt_old_pass=new JPasswordField(10);
        txt_new_pass=new JPasswordField(10);
        txt_retype_pass=new JPasswordField(10);
        btn_change_pass=new JButton("change password");
        btn_change_pass.addActionListener(this);
        
        panel1.add(lbl_old_pass);panel1.add(txt_old_pass);
        panel1.add(lbl_new_pass);panel1.add(txt_new_pass);
        panel1.add(lbl_retype_pass);panel1.add(txt_retype_pass);
        panel1.add(btn_change_pass);
        panel.add(panel1);
        
        adminchangepass=new javax.swing.JFrame();
        adminchangepass.add(panel);
        adminchangepass.setBounds(400,200,500,200);
        adminchangepass.setVisible(true);
        adminchangepass.setTitle("Change Password");
    }
    @Override
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource()==btn_change_pass)
        {
            // All three fields must be non-empty before any comparison is made.
            if(txt_old_pass.getText().equals("") || txt_new_pass.getText().equals("") || txt_retype_pass.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null,"Please Fill all the Field.");
            }
            else
            {
                // A wrong old password and a mismatched retype both lead to the same "incorrect"
                // message.
                if(LogIn.matches(txt_old_pass.getText(), password) && txt_new_pass.getText().equals(txt_retype_pass.getText()))
                {
                    query="update adm set password=? where adm_id=1";
                    try (PreparedStatement ps=stmt.getConnection().prepareStatement(query)) {
                        // The new password is stored as LogIn.hash of the text typed, not as the
                        // text itself.
                        ps.setString(1,LogIn.hash(txt_new_pass.getText()));
                        ps.execute();
                        JOptionPane.showMessageDialog(null,"Password Changed");
                        // The window is hidden only after a successful update; on failure it stays
                        // open with an error message.
                        adminchangepass.setVisible(false);
                    } catch (SQLException ex) {
                        Logger.getLogger(UserChangePassword.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(null, "Password could not be changed: " + ex.getMessage());
                    }
                }
                else
                {
                    JOptionPane.showMessageDialog(null,"Password Incorrect. Retype password.");
                }
            }
        }
    }
}
