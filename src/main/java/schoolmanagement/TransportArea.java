/*
 * Opens a small form for adding a transport area with its fee, proposing the next area id from the
 * tran_area table. The constructor reads the current highest AREA_ID once and shows that value
 * plus one in a read-only field. actionPerformed inserts the id, name and fee as a new row through
 * a prepared statement on the inherited stmt's connection, and hides the window on success. The
 * query field holds the MAX lookup until the first insert attempt replaces it.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransportArea  extends jdbc implements ActionListener
{
    JLabel lbl_tran_add_area_name,lbl_tran_area_id,lbl_tran_area_fees;
    JTextField txt_tran_add_area_name,txt_tran_area_id,txt_tran_area_fees;
	
    JButton btn_add_tran_area;
    javax.swing.JFrame tran_area;
    JPanel tran_area_panel,panel;
    String query = "select MAX(AREA_ID) from tran_area";
    TransportArea() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, IOException
	{
		
		rs = stmt.executeQuery(query);
                rs.next();
                // MAX over an empty table is SQL NULL, which getInt returns as 0, so the first
                // area gets id 1; with areas up to 7 the field shows 8.
                int max_area_id = rs.getInt(1);
		lbl_tran_add_area_name = new JLabel("Enter Area Name");
                lbl_tran_area_id = new JLabel("Area Id");
		lbl_tran_area_fees= new JLabel("Enter Transport Fees");
                txt_tran_add_area_name=new JTextField(10);
		txt_tran_area_id=new JTextField(10);
                txt_tran_area_id.setText(Integer.toString(++max_area_id));
                txt_tran_area_id.setEditable(false);
		txt_tran_area_fees=new JTextField(10);
		btn_add_tran_area = new JButton("Add Area Transport Fees");
                
		btn_add_tran_area.addActionListener(this);
		// The 4 by 2 grid has eight cells and seven components, so the button takes the first cell
		// of the last row and the second cell stays empty.
		tran_area_panel= new JPanel(new  GridLayout(4,2));
                
                tran_area_panel.add(lbl_tran_area_id);
		tran_area_panel.add(txt_tran_area_id);
                tran_area_panel.add(lbl_tran_add_area_name);
		tran_area_panel.add(txt_tran_add_area_name);
		tran_area_panel.add(lbl_tran_area_fees);
		tran_area_panel.add(txt_tran_area_fees);
  	        tran_area_panel.add(btn_add_tran_area);
                
		panel=new JPanel();
		panel.add(tran_area_panel);

		
		tran_area = new javax.swing.JFrame();
		
		tran_area.add(panel);
		tran_area.setSize(200,100);
		tran_area.setBounds(400,200,500,200);
		tran_area.setVisible(true);
		tran_area.setTitle(" Area Transport Fees");
	}
       
    @Override
    public void actionPerformed(ActionEvent ae) 
    {
         if(ae.getSource()==btn_add_tran_area)
        {
            // All three fields must be non-empty before anything is parsed; text made only of
            // spaces still counts as filled.
            if((!txt_tran_area_id.getText().equals(""))&&(!txt_tran_add_area_name.getText().equals(""))&&(!txt_tran_area_fees.getText().equals("")))
            {
                 
            int area_id = Integer.parseInt(txt_tran_area_id.getText());
            // The fee must parse as an int, otherwise Integer.parseInt throws
            // NumberFormatException before any insert is attempted.
            int area_fees = Integer.parseInt(txt_tran_area_fees.getText());
            // Values are bound by position, so the table's columns must be id, name and fee in
            // that order.
            query = "insert into tran_area values(?,?,?)";
            
            
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query))
            {
                ps.setInt(1, area_id);
                ps.setString(2, txt_tran_add_area_name.getText());
                ps.setInt(3, area_fees);
                ps.execute();
                JOptionPane.showMessageDialog(null," Area Transport Fees successfully Added");
		tran_area.setVisible(false);
            }
            catch (SQLException ex)
            {
                // On failure the window stays open, so the user can change the input and try
                // again.
                Logger.getLogger(TransportArea.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Area Transport Fees could not be added: " + ex.getMessage());
            }
                
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Please fill the form completly");
            }
        } 
    }   
  
    
}
