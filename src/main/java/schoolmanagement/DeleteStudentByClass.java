/*
 * Lists the students of one class in a table and, on confirmation, deletes them along with their
 * dependent rows. The constructor counts the students, fills a display grid and the std_id_data
 * array in std_id order, and builds the window. The delete handler then walks std_id_data to clear
 * each student's rows in the per-student tables, and after that deletes the student and fees rows
 * by class id. Every statement uses the query field and the stmt and rs inherited from jdbc.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DeleteStudentByClass extends jdbc implements ActionListener{
    String query;
    javax.swing.JFrame DeleteStudentByClass;
    JTable table;
    JPanel panel;
    JPanel panel1;
    Object data[][];
    JScrollPane scrollpane;
    JButton btn_delete;
    JButton btn_cancel;
    /**
     * Kept so that the click handler can delete by class after the constructor returns.
     */
    int classid;
    int std_id_data[];
    /**
     * Taken from COUNT(1). It sizes std_id_data and bounds the delete loop, so it must match the
     * rows read below.
     */
    int count_std=0;
DeleteStudentByClass(int class_id) throws ClassNotFoundException, SQLException{
    classid=class_id;
    btn_delete=new JButton("delete");
    btn_delete.addActionListener(this);
    btn_cancel=new JButton("cancel");
    btn_cancel.addActionListener(this);
    // If this count query fails, the error is only logged and count_std stays 0.
    query="select COUNT(1) from student where class_id="+classid;
        try {
            rs=stmt.executeQuery(query);
            rs.next();
            count_std=rs.getInt(1);
            System.out.print(count_std);
        } catch (SQLException ex) {
            Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
        }
    String column_name[]={"SrNo.","Student_Id","Adm No","Student_Name","CLass","Date Of Birth","Address","Father's Name","Mother's Name","Occupation","Category","Subcaste","Adm Date","Start Class"};
    query="select * from student where class_id="+class_id+"";
    rs=stmt.executeQuery(query);
    int k=0;
    // The rows are walked once only to count them, so that the grid below gets one row per
    // student.
    while(rs.next()){
        
       k++; 
    }
     // Each grid row has one cell per header; 14 columns in all.
     Object data[][]=new Object[k][column_name.length];
    // Ordering by std_id sets the display order; table row j and std_id_data[j] come from the same
    // result row.
    query="select * from student where class_id="+class_id+" order by std_id";
    rs=stmt.executeQuery(query);
     int j=0;
     int i=1;
     // Sized by count_std, while the grid is sized by k; both count the same class's rows.
     std_id_data=new int[count_std];
    while(rs.next()){
       // SrNo runs one ahead of the row index, so grid row 0 shows 1.
       data[j][0]=i;//SrNo                  
       data[j][1]=rs.getInt("std_id");//Student_Id
       std_id_data[j]=rs.getInt("std_id");//Student_Id
       data[j][2]=rs.getString("admitno");//ADM No         
       data[j][3]=rs.getString("std_name");//Student_Name
       data[j][4]=rs.getString("class_name");//Class Name
       data[j][5]=rs.getString("dob");//DOB   
       data[j][6]=rs.getString("addr"); //address 
       data[j][7]=rs.getString("parent_name");//Father's name                      
       data[j][8]=rs.getString("mother_name");//Mother's Name
       data[j][9]=rs.getString("occupation");//Occupation
       data[j][10]=rs.getString("category");//category
       data[j][11]=rs.getString("subcaste");//subcaste
       data[j][12]=rs.getString("addmission_date");//adm date
       data[j][13]=rs.getString("startclass"); // start class
        System.out.println(data[j][1]);
       j++; 
        i++;
    }
    
     
      // The model is built from the filled grid; later database changes do not update the table.
      DefaultTableModel modeltable=new DefaultTableModel(data,column_name);
    panel1=new JPanel(new GridLayout(1,2));
    panel=new JPanel(new BorderLayout());
    table=new JTable(modeltable);
    table.setIntercellSpacing(new Dimension(1,1));
    table.setColumnSelectionAllowed(true);
    // With auto-resize off, the columns keep their widths and the scroll pane scrolls sideways.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.getTableHeader();
    scrollpane=new JScrollPane(table);
    panel1.add(btn_delete);
    panel1.add(btn_cancel);
    panel.add(scrollpane,BorderLayout.CENTER);
    panel.add(panel1,BorderLayout.SOUTH);
    DeleteStudentByClass =new javax.swing.JFrame();
    DeleteStudentByClass.add(panel);
    DeleteStudentByClass.setSize(200, 100);
    DeleteStudentByClass.setBounds(300, 200, 700, 400);
    DeleteStudentByClass.setVisible(true);
    DeleteStudentByClass.setTitle("Students In Class");
    
}

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The confirm dialog guards the whole delete; Cancel leaves every row in place.
        if(ae.getSource()==btn_delete){
         int result=JOptionPane.showConfirmDialog(null, "Are you sure you want to delete students","alert",JOptionPane.OK_CANCEL_OPTION);
         if(result==JOptionPane.OK_OPTION){
                      // The dependent rows are removed one student at a time, before the student
                      // rows that are deleted by class below.
                      for(int k=0;k<count_std;k++){
                          System.out.print("check1");
                          System.out.print(std_id_data[k]);
            // These four deletes share one try, so a failure skips the rest of the four for that
            // student, and the loop goes on to the next.
            try {
                query="delete from result where std_id="+std_id_data[k]+"";
                stmt.execute(query);
                query="delete from COSCHOLASTIC  where std_id="+std_id_data[k]+"";
                stmt.execute(query);
                query="delete from  CCESTDPROFILE  where std_id="+std_id_data[k]+"";
                stmt.execute(query);
                query="delete from  COSCHGRADE  where std_id="+std_id_data[k]+"";
                stmt.execute(query);
            } catch (SQLException ex) {
                Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
            }        
                
                      // Transport and each status table have their own try, so one failure does
                      // not stop the others.
                      query="delete from transport where std_id="+std_id_data[k];
                      try {
                          stmt.execute(query);
                      } catch (SQLException ex) {
                          Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                      }
                      // The status tables key on id rather than std_id.
                      query="delete from exam_status where id="+std_id_data[k];
                      try {
                          stmt.execute(query);
                      } catch (SQLException ex) {
                          Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                      }
                      query="delete from anual_status where id="+std_id_data[k];
                      try {
                          stmt.execute(query);
                      } catch (SQLException ex) {
                          Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                      }
                      query="delete from redevelopment_status where id="+std_id_data[k];
                      try {
                          stmt.execute(query);
                      } catch (SQLException ex) {
                          Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                      }
            }
            // The students are deleted by class_id in one statement, not by the ids in
            // std_id_data.
            query="delete from student where class_id="+classid;
            try {
                    stmt.execute(query);
            } catch (SQLException ex) {
                Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Students could not be deleted: " + ex.getMessage());
                // Returning here skips the fees delete, so the fees rows of the class remain.
                return;
            }
           // Fees rows are removed by class_id, here after the student rows.
           query="delete from fees where class_id="+classid;
            try {
                    stmt.execute(query);
            } catch (SQLException ex) {
                Logger.getLogger(DeleteStudentByClass.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Students could not be deleted: " + ex.getMessage());
                return;
            }
             
           // A failed student or fees delete is shown above and keeps the window open; the
           // failures inside the loop are only logged.
           JOptionPane.showMessageDialog(null, "Students has been Deleted" );
           // The window is hidden only when both class-wide deletes succeed.
           DeleteStudentByClass.setVisible(false);
         }
            
        }
        // Cancel only hides the window and changes no data.
        if(ae.getSource()==btn_cancel){
            DeleteStudentByClass.setVisible(false);
        }
    }
    
}
