/*
 * Lets the user choose between the 1-Month and 6-Month fee plans and records the choice in the
 * feestype table. The constructor builds and shows a small window with a combo box and an OK
 * button, and registers itself as their listener. Pressing OK clears the status of rows 1 to 4,
 * sets status 1 on the one row that matches the chosen plan, reports the result in a dialog and
 * hides the window.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FeesType extends jdbc implements ActionListener,ItemListener
{
    FeesType()throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException,IOException
    {        
        String[] feestype1={"1-Month","6-Month"};
        cmb_feestype=new JComboBox(feestype1);
        cmb_feestype.addItemListener(this);
        btn_ok=new JButton("OK");
        btn_ok.addActionListener(this);
        panel=new JPanel();
        // lbl_feestype is declared below the constructor, but field initializers run before the
        // constructor body, so the label already exists here.
        panel.add(lbl_feestype);
        panel.add(cmb_feestype);
        panel.add(btn_ok);
        
        feestype=new javax.swing.JFrame();
        feestype.add(panel);
        feestype.setSize(200,100);
        // setBounds replaces the size set just above, so the window opens at 500 by 200 pixels.
        feestype.setBounds(400, 200, 500, 200);
        feestype.setVisible(true);
        feestype.setTitle(" Select Fees Type 1-Month or 6-Month");    
    }
    
    javax.swing.JFrame feestype;
    JLabel lbl_feestype=new JLabel("Select Month");
    JComboBox cmb_feestype;
    JButton btn_ok;
    JPanel panel;
    @Override
    public void actionPerformed(ActionEvent ae)
    {          
        if(ae.getSource()==btn_ok)
        {
            // All four plan rows are reset to 0 before one is set to 1, so after a full reset only
            // the chosen row is active. A failed reset is only logged, and the selected row is
            // still updated afterwards.
            String query= "update feestype set status=0 where id=1";
            try{
                stmt.execute(query);
                query="update feestype set status=0 where id=2";
                stmt.execute(query);
                query="update feestype set status=0 where id=3";
                stmt.execute(query);
                query="update feestype set status=0 where id=4";
                stmt.execute(query);
            }
            catch(SQLException ex) {
                Logger.getLogger(FeesType.class.getName()).log(Level.SEVERE, null, ex);
            }
            
            if(cmb_feestype.getSelectedIndex() ==0)
                {
                    // Index 0 gives id 0+1 = 1.
                    query="update feestype set status=1 where id="+(cmb_feestype.getSelectedIndex()+1);
                try {
                stmt.execute(query);
                JOptionPane.showMessageDialog(null,"1-Month Fees Updated Sccessfully.Update Class Fees Accordingly.");
                } catch (SQLException ex) {
                Logger.getLogger(FeesType.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Fees type could not be updated: " + ex.getMessage());
                }
                }
            if(cmb_feestype.getSelectedIndex() ==1)
                {
                    // Index 1 gives id 1+3 = 4, so the 6-Month plan is row 4. Rows 2 and 3 are
                    // only ever reset to 0 by this screen.
                    query="update feestype set status=1 where id="+(cmb_feestype.getSelectedIndex()+3);
                    try {
                    stmt.execute(query);
                    JOptionPane.showMessageDialog(null,"6-Month Fees Updated Sccessfully.Update Class Fees Accordingly.");
                    } catch (SQLException ex) {
                    Logger.getLogger(FeesType.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "Fees type could not be updated: " + ex.getMessage());
                    }
                }
            
            // The window is hidden whether or not the updates succeeded.
            feestype.setVisible(false);
        }      
    }

    @Override
    public void itemStateChanged(ItemEvent ie)
    {
       
    }
}
