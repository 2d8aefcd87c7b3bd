/*
 * Opens a one-row table for entering a student's marks, with one column per subject in the
 * student's class category, and writes the entered values to that student's marks row. The
 * constructor walks from student to class_id, from class to category, then counts and reads that
 * category's subject names. Those names become both the table headers and the marks column names.
 * This class takes its statement from a freshly created jdbc object instead of inheriting one, and
 * the button handler reuses that statement for each update.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class GetMarks implements ActionListener
{
   
    DefaultTableModel modeltable;
    ResultSet rs;
    Statement stmt;
    java.sql.Connection conn;
    String query;
    int class_id,category;
    String[] sub_name;
    javax.swing.JFrame updatemarks;
    JPanel update_marks_panel;
    Object [][] data;
    JTable table;
     JPanel panel;
     JPanel panel1;
     JButton btn_get;
     JScrollPane scrollpane;
     Object[] value;
     int count,stdid;
        GetMarks(int std_id) throws ClassNotFoundException, SQLException
        {
            stdid=std_id;
         // A new jdbc object is created only to borrow its statement, which is kept for the button
         // handler.
         stmt = new jdbc().stmt;
         
         query="select class_id from student where std_id="+std_id+"";
         rs=stmt.executeQuery(query);
         rs.next();
         class_id=rs.getInt("class_id");
         System.out.print(class_id);
         
        query="select category from class where class_id="+class_id;
        rs=stmt.executeQuery(query);
        rs.next();
        category=rs.getInt("category");
        System.out.print(category);
       
        query="select COUNT(sub_name) from subject where category="+category;
        rs=stmt.executeQuery(query);
        rs.next();
        // The count is read by the column label COUNT(sub_name), and it sizes the name array
        // filled below.
        count=rs.getInt("COUNT(sub_name)");
         
        query="select * from subject where category="+category;
        rs=stmt.executeQuery(query);
             sub_name=new String[count];
             int i=0;
        while(rs.next())
        {
            sub_name[i]=rs.getString("sub_name");
             System.out.print(sub_name[i]);
            i=i+1;
        } 
             update_marks_panel = new JPanel();
           // The single row is given no cells; DefaultTableModel pads it to one empty cell per
           // subject column.
           Object[][] data = new Object[1][];
        modeltable = new DefaultTableModel(data, sub_name);
     
        
        panel1 = new JPanel(new GridLayout(1,2));
         panel=new JPanel(new BorderLayout());
            table = new JTable(modeltable);
             btn_get=new JButton("Add Data");
                btn_get.addActionListener(this);
        table.setIntercellSpacing(new Dimension(5,1));
       table.setColumnSelectionAllowed(true);
       table.getTableHeader();
       scrollpane = new JScrollPane(table);
        panel1.add(btn_get);
        
        panel.add(scrollpane, BorderLayout.CENTER);
         panel.add(panel1,BorderLayout.SOUTH);
        updatemarks=new javax.swing.JFrame();
        updatemarks.add(panel);
        updatemarks.setSize(200,100);
        updatemarks.setBounds(500, 150, 550, 300);
        updatemarks.setTitle("UpdateMarks");
        updatemarks.setVisible(true);   
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource()==btn_get)
        {
            // Values are read from row 0 only. A cell still being edited is committed to the
            // model first, and a cell never filled (null) leaves that subject's mark as it is.
            if(table.isEditing())
                table.getCellEditor().stopCellEditing();
            value=new Object[count];
            for(int i=0;i<count;i++)
            {
                value[i]=modeltable.getValueAt(0,i);
                if(value[i]==null)
                    continue;
                // the mark typed into the table is bound as a parameter, not spliced into the SQL
                query="update  marks set "+sub_name[i]+"=? where std_id="+stdid+"";
                try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query)) {
                    pstmt.setObject(1, value[i]);
                    pstmt.execute();
                } catch (SQLException ex) {
                    Logger.getLogger(GetMarks.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
                
        }
    }
    
}
