/*
 * Shows a window for changing the fee stored per transport area in the tran_area table. The
 * constructor fills a combo box with area names read in area_id order. Choosing a different area
 * runs itemStateChanged, which loads that area's current fee into the text field. The button runs
 * actionPerformed, which writes the typed fee back to the rows with the chosen area_name. Every
 * step uses the inherited statement on the connection shared through the jdbc base class, and
 * reuses the query and rs fields.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateTransportFees extends jdbc implements ActionListener, ItemListener
{
    javax.swing.JFrame updatetranfees;
    String query;
    JLabel lbl_tran_area=new JLabel("Select Transport Area");
    JLabel lbl_tran_fees=new JLabel("Enter Transport Fees");
    JButton btn_tran_fees;
    JTextField txt_tran_fees=new JTextField(10);
    JComboBox cmb_tran_area;
    JPanel tran_panel;
    int count;
    String area[];
    
    UpdateTransportFees() throws ClassNotFoundException, SQLException
    {
        btn_tran_fees=new JButton("Update Transport Fees");
        btn_tran_fees.addActionListener(this);
        
        // The row count sizes the name array before the rows are read, because a ResultSet does
        // not report its length up front.
        query="select COUNT(1) from tran_area ";
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        
        query="select * from tran_area order by area_id";
        rs = stmt.executeQuery(query);
        
        int i=0;
        // The array has one slot fewer than the row count, matching the one row skipped below;
        // with an empty table the size is -1 and the allocation throws NegativeArraySizeException.
        area= new String[count-1];
        // the first area row is not offered for selection
        rs.next();
        while(rs.next())
        {
            area[i] = rs.getString("area_name");
            i++;
        }
        cmb_tran_area=new JComboBox(area);
        // The listener is attached after the combo box already shows its first area, so that
        // area's fee is not loaded until the user picks another one, and the fee field starts
        // empty.
        cmb_tran_area.addItemListener(this);
        
        tran_panel=new JPanel(new GridLayout(3,3));
        tran_panel.add(lbl_tran_area);
        tran_panel.add(cmb_tran_area);
        tran_panel.add(lbl_tran_fees);
        tran_panel.add(txt_tran_fees);
        tran_panel.add(btn_tran_fees);
        
        JPanel panel=new JPanel();
        panel.add(tran_panel);
        
        updatetranfees=new javax.swing.JFrame();
        updatetranfees.add(panel);
        updatetranfees.add(panel);
        updatetranfees.setSize(200,100);
        updatetranfees.setBounds(500, 150, 400, 500);
        updatetranfees.setTitle("Update Transport Fees");
        updatetranfees.setVisible(true);
     
    }
    
    @Override
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource()==btn_tran_fees)
        {
            // Only an empty field is refused here; any other text must parse as a whole number
            // such as 1500.
            if(txt_tran_fees.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null, "Select Transport Area And Enter Transport Fees.");
            }
            else
            {
                int tran_fees = Integer.parseInt(txt_tran_fees.getText());
                query="update tran_area set tran_fees=? where area_name=?";
                try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
                {
                    pstmt.setInt(1, tran_fees);
                    // Rows are matched by area name, so every row sharing the chosen name gets the
                    // new fee.
                    pstmt.setString(2, String.valueOf(cmb_tran_area.getSelectedItem()));
                    pstmt.executeUpdate();
                    JOptionPane.showMessageDialog(null, "Transport Fees of Route Area: "+cmb_tran_area.getSelectedItem()+
                            " has been successfully Updated");
                }
                catch (SQLException ex)
                {
                    Logger.getLogger(UpdateTransportFees.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "Transport Fees could not be updated: " + ex.getMessage());
                }
            }
        }
    }
    
    @Override
    public void itemStateChanged(ItemEvent ie)
    {
        // A change of selection fires a deselect event and then a select event; both read
        // getSelectedItem, so the field ends up holding the fee of the newly chosen area.
        if(ie.getSource()==cmb_tran_area)
        {
            query="select tran_fees from tran_area where area_name=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
            {
                pstmt.setString(1, String.valueOf(cmb_tran_area.getSelectedItem()));
                rs=pstmt.executeQuery();
                rs.next();
                txt_tran_fees.setText(Integer.toString(rs.getInt("tran_fees")));
            }
            catch (SQLException ex)
            {
                Logger.getLogger(UpdateTransportFees.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
