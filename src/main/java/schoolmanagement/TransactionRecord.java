/*
 * Shows every transaction recorded for one date in a table window that ends with a total row, with
 * buttons to hide the window or print the table. The constructor runs one prepared query twice on
 * the connection of the inherited stmt. The first pass only counts rows to size the data array,
 * and the second fills it. OK and Print both go through actionPerformed, which tells them apart by
 * event source.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TransactionRecord extends jdbc implements ActionListener
{
    String query;
    javax.swing.JFrame TranRecord;
    JTable table;
    JPanel panel,panel1;
    Object [][]data;
    
   
    
    JScrollPane scrollpane;
    JButton btnOk=new JButton("OK"),btnPrint;
       
TransactionRecord(String date) throws ClassNotFoundException, SQLException
{
    btnOk.addActionListener(this);
    btnPrint=new JButton("Print");
    btnPrint.addActionListener(this);
    
    String column_name[]={"Sr. No.","Trans_ID.","Student_id","Student_name","Class","Date of trans","Revenue","Month"};
    
    System.out.println("driver loaded sucessfully");
    query = "select * from transaction where date_of_tran=? order by tran_id";
    PreparedStatement ps = stmt.getConnection().prepareStatement(query);
    ps.setString(1, date);
    rs = ps.executeQuery();
    // k counts the matching rows. The array gets k+1 rows so that the row after the last
    // transaction can hold the total.
    int k=0;
    while(rs.next())
     {
       k++;  
     }
    Object data[][]=new Object[k+1][column_name.length];
    rs = ps.executeQuery();
    // j is the array row, i is the displayed serial number starting at 1, and total is the running
    // revenue sum. Example: revenues 500, 300 and 200 fill rows 0 to 2 with serials 1 to 3, and
    // row 3 becomes the total row showing 1000.
    int j = 0,i=1,total=0;
    while(rs.next())
    {
      data[j][0]=i;
      data[j][1] =rs.getInt("tran_id");
      data[j][2] = rs.getString("std_id");
      data[j][3] = rs.getString("std_name");
      data[j][4] = rs.getString("class_name");
      data[j][5] = rs.getString("date_of_tran");
      data[j][6] = rs.getInt("revenue");
      data[j][7]=rs.getInt("month");
      System.out.println(data[j][1]);
      total = total + rs.getInt("revenue");
      j++;
      i++;
    }
    // Closing the statement closes its result set as well.
    ps.close();
    
    // With no transactions for the date, j is still 0, so the table holds only the TOTAL row,
    // showing 0.
    data[j][5]="TOTAL";
    data[j][6]=total;
    
    DefaultTableModel modeltable = new DefaultTableModel(data, column_name);
    panel1=new JPanel(new GridLayout(1,2));
    panel = new JPanel(new BorderLayout());
    table = new JTable(modeltable);	
    table.setIntercellSpacing(new Dimension(5, 1));
    table.setColumnSelectionAllowed(true);
    table.getTableHeader();
    scrollpane = new JScrollPane(table);
    panel1.add(btnOk);
    panel1.add(btnPrint);
    panel.add(scrollpane,"Center");
    panel.add(panel1,"South");
    
    
    TranRecord=new javax.swing.JFrame();
    TranRecord.add(panel);
    TranRecord.setSize(200, 100);
    // setBounds replaces the size set on the line before, placing a 700 by 400 window at 300,200.
    TranRecord.setBounds( 300,200,700,400);
    TranRecord.setVisible(true);
    TranRecord.setTitle("Transaction Record");
}        

    
    @Override
        public void actionPerformed(ActionEvent ae) 
        {
            if(ae.getSource()==btnOk)
            {
               TranRecord.setVisible(false);
            }
                
            if(ae.getSource()==btnPrint)
            {
                try 
                {
                   
                    // JTable.print opens the print dialog and returns false when the user cancels
                    // it; printer failures arrive as PrinterException instead.
                    if (!table.print()) 
                    {
                        System.err.println("User cancelled printing");
                    }
                } 
                catch (java.awt.print.PrinterException e) 
                {
                    System.err.format("Cannot print %s%n", e.getMessage());
                }
            }
        }
}
