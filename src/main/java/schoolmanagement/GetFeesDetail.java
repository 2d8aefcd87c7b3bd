/*
 * Shows a printable table of students who still owe fees for a given month. The constructor turns
 * the month number into its fees column name and selects every fees row where that column is 0, or
 * where a previous-year or monthly amount is still due, ordered by class. It fills the id and
 * amount-due cells from those rows, then a second pass looks up each student's name and class. The
 * window has an OK button that hides it and a Print button that sends the table to a printer.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class GetFeesDetail extends jdbc implements ActionListener{
    javax.swing.JFrame getfeesdetail;
    int int_month;
    JTable table;
    JPanel panel;
    JPanel panel1;
    int feesid;
    String month_name;
    JScrollPane scrollpane;
    JButton btnOk;
    JButton btnPrint;
    GetFeesDetail(int intmonth) throws ClassNotFoundException, SQLException,IOException
    {
        // The icon is read from a path relative to the working directory. ImageIO.read throws an
        // IOException when the file cannot be read, and then the window is not built.
        ImageIcon ok_icon = new ImageIcon(ImageIO.read(new File("resources/Tabimages/ok.png")));
        btnOk = new JButton(ok_icon);
        btnOk.addActionListener(this);
        
        btnPrint = new JButton("Print");
        btnPrint.addActionListener(this);
        
        String[] column_name=new String[5];
        
        column_name[0]="Student_id";
        column_name[1]="Student_name";
        column_name[2]="Class";
        column_name[3]="Month";
        column_name[4]="Fees Dues";
        
       
        int_month=intmonth; 
        
        System.out.println("driver loaded sucessfully");
            // Months 1 to 12 map to the fees column names; for example, 3 maps to march.
            if(int_month==1)
        {
            month_name="jan";
        }
         if(int_month==2)
        {
            month_name="feb";
        }
          if(int_month==3)
        {
            month_name="march";
        }
            if(int_month==4)
        {
            month_name="april";
        }
             if(int_month==5)
        {
            month_name="may";
        }
              if(int_month==6)
        {
            month_name="june";
        }
                if(int_month==7)
        {
            month_name="july";
        }
               if(int_month==8)
        {
            month_name="aug";
        }
            if(int_month==9)
        {
            month_name="sep";
        }
            if(int_month==10)
        {
            month_name="oct";
        }
             if(int_month==11)
        {
            month_name="nov";
        }
             if(int_month==12)
        {
            month_name="dec";
        }
            
            // The same query runs twice. This first pass only counts the rows so that the arrays
            // below can be sized.
            rs=stmt.executeQuery("select * from fees where "+ month_name+"=0 OR PREV_YEAR_FEES>0 OR MONTH_FEES_DUE>0 order by class_id");
            int k=0;
            while(rs.next())
            {
               k=k+1; 
            }
            

            Object[][] data=new Object[k][7];
           
            int[] stdid=new int[k];
            int[] month_fees_due=new int[k];
            
            rs=stmt.executeQuery("select * from fees where "+ month_name+"=0 OR PREV_YEAR_FEES>0 OR MONTH_FEES_DUE>0 order by class_id");
            int i=0;
            while(rs.next())
            {
                
               // Ids are kept in an array because the student lookups below reuse the same
               // statement, and running a new query on a statement closes its current result set.
               feesid=rs.getInt("fees_id");
               month_fees_due[i]= rs.getInt("month_fees_due");
               stdid[i]=feesid;
               data[i][0]=stdid[i] ;
               data[i][4]= month_fees_due[i];
               System.out.println(data[i][0]);
               i++;
            }
            for(int j=0;j<i;j++)
            {
                // One query runs per listed student. Row order comes from the fees query, so rows
                // stay grouped by class.
                rs=stmt.executeQuery("select * from student where std_id="+ stdid[j]+" order by class_id");
                rs.next();
                data[j][1]=rs.getString("std_name");
                data[j][2]=rs.getString("class_name");
                // Every row shows the same month column name in its month cell.
                data[j][3]= month_name;
                System.out.println(data[j][1]);
            }
        
        DefaultTableModel modeltable = new DefaultTableModel(data, column_name);
        panel1 = new JPanel();
        panel=new JPanel();
        panel1.add(btnOk);
        panel1.add(btnPrint);
        panel = new JPanel(new BorderLayout()); 
        table = new JTable(modeltable);
        
        table.setIntercellSpacing(new Dimension(5,1));
       table.setColumnSelectionAllowed(true);
       table.getTableHeader();
       scrollpane = new JScrollPane(table);
        panel .add(scrollpane, BorderLayout.CENTER);
        panel.add(panel1,BorderLayout.SOUTH);

        getfeesdetail=new javax.swing.JFrame();
        getfeesdetail.add(panel);
        // setBounds overrides this size, so the window opens at 700 by 400.
        getfeesdetail.setSize(200,100);
        getfeesdetail.setBounds(300, 200, 700, 400);
        getfeesdetail.setVisible(true);
        getfeesdetail.setTitle("Students Not Given Fees");
    }
    @Override
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource()==btnOk)
        {
            getfeesdetail.setVisible(false);
        }
        if(ae.getSource()==btnPrint)
        {
            try {
                 // JTable.print shows a print dialog and returns false when the user cancels it.
                 if (!table.print()) {
                     System.err.println("User cancelled printing");
                 }
             } catch (PrinterException e) {
                 System.err.format("Cannot print %s%n", e.getMessage());
             }
        }
    }
}
