/*
 * Builds a panel, an empty text field and an empty label when constructed, but places them in no
 * window; the action handler takes no action for any event.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateStudentFees  extends jdbc implements ActionListener
{
    JFrame updatestdfees;
    JPanel panel1;
    JTextField txt_update_std_fees;
    JLabel lbl_update_std_fees;
    
    UpdateStudentFees() throws ClassNotFoundException, SQLException, IOException
    {
        panel1=new JPanel();
        txt_update_std_fees=new JTextField();
        lbl_update_std_fees=new JLabel();
        
    }

    @Override
    public void actionPerformed(ActionEvent ae) 
    {
        
    }
}
