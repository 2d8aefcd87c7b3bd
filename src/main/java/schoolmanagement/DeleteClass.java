/*
 * Shows a window for picking a class and deletes the chosen class once it has no students. The
 * constructor reads class names and ids into parallel arrays that back the combo box, and the
 * click handler maps the combo index back to an id. It then refuses id -1 and classes that still
 * have students before it deletes. The stmt and rs fields are inherited from jdbc and shared by
 * every query, so each executeQuery replaces the previous result set.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DeleteClass extends jdbc implements ActionListener{
    javax.swing.JFrame deleteclass;
    /**
     * Holds the row-count query first and is reused for every later statement in this class.
     */
    String query="select COUNT(1) from  class";
    int class_id[];
    String class_name[];
    JLabel lbl_select_class;
    JComboBox cmb_class_name;
    JButton btn_delete_class;  
    JPanel panel1;
    DeleteClass() throws ClassNotFoundException, SQLException{
        // The count sizes the arrays before the rows are read.
        rs=stmt.executeQuery(query);
        rs.next();
          int count_class=rs.getInt(1);
          // The arrays are one shorter than the row count because the first row is skipped below.
          // A class table with no rows gives empty arrays.
          class_name=new String[Math.max(count_class-1,0)];
          class_id=new int[Math.max(count_class-1,0)];
          query="select class_name,class_id from  class order by class_id";
          rs=stmt.executeQuery(query);
         int i=0;
          // For example, with 5 classes the arrays have length 4, and indexes 0 to 3 hold the 2nd
          // to 5th classes by class_id.
          rs.next();
          while(rs.next()){
              class_name[i]=rs.getString("class_name");
              class_id[i]=rs.getInt("class_id");
              i++;
          }
          lbl_select_class=new JLabel("Select Class");
          // The combo index equals the array index, so class_name[i] and class_id[i] describe the
          // same class.
          cmb_class_name=new JComboBox(class_name);
          btn_delete_class=new JButton("Delete Class");
          btn_delete_class.addActionListener(this);
          panel1=new JPanel();
          panel1.add(lbl_select_class);
          panel1.add(cmb_class_name);
          panel1.add(btn_delete_class);
          deleteclass=new javax.swing.JFrame();
          deleteclass.add(panel1);
          deleteclass.setSize(200,100);
          // setBounds overrides the earlier size, leaving a 400 by 500 window at 500,150.
          deleteclass.setBounds(500, 150,400, 500);
          deleteclass.setTitle("Delete Class");
          deleteclass.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        int std_count=0;
        // With no class listed, Delete does nothing.
        if(ae.getSource()==btn_delete_class && cmb_class_name.getSelectedIndex()!=-1){
            // The student count is read before any delete so that the branch below can refuse a
            // class that still has students.
            query="select COUNT(1) from student where class_id="+class_id[cmb_class_name.getSelectedIndex()];
        try {
            rs=stmt.executeQuery(query);
            rs.next();
            std_count=rs.getInt(1);
        } catch (SQLException ex) {
            Logger.getLogger(DeleteClass.class.getName()).log(Level.SEVERE, null, ex);
        }
        // An id of -1 is blocked even though it was not among the skipped rows.
        if(class_id[cmb_class_name.getSelectedIndex()]==-1){
          JOptionPane.showMessageDialog(null, "Class Name: "+cmb_class_name.getSelectedItem()+" can't be deleted.");
        }else if(std_count>0){
             JOptionPane.showMessageDialog(null, "Class Name: "+cmb_class_name.getSelectedItem()+" can't be deleted because class has students.Please Empty the class.");
        }else{
          // Only the class row is deleted here.
          query="delete from class where class_id="+class_id[cmb_class_name.getSelectedIndex()];
          try {
              stmt.execute(query);
              JOptionPane.showMessageDialog(null, "Class Name: "+cmb_class_name.getSelectedItem()+" deleted successfully.Please restart the application.");
              // The arrays and combo box are not refreshed, so the deleted class would still be
              // listed if the window were shown again.
              deleteclass.setVisible(false);
          } catch (SQLException ex) {
              Logger.getLogger(DeleteClass.class.getName()).log(Level.SEVERE, null, ex);
              JOptionPane.showMessageDialog(null, "Class could not be deleted: " + ex.getMessage());
          }
        }
    }
}}
