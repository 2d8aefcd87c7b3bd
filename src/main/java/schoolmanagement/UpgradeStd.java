/*
 * Promotes all students of one class into another class, but only when the target class has no
 * students. It reads both class names and copies the source class's student ids. For each id it
 * sets the exam_status, anual_status and redevelopment_status rows to 0. It then writes lastclass,
 * moves class_id, sets class_name and calls UpgradeFees to move the fee rows. When the target
 * class is not empty, only a message is shown and nothing is written.
 */
package schoolmanagement;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class UpgradeStd extends jdbc
{
    String query;
    String class_name[];
    int class_id[];
    int senior_class_id;
    int id;
    String from_class_name,to_class_name,senior_class_name,old_std_class_name;
    
    

    UpgradeStd(int from_class_id,int to_class_id) throws SQLException, ClassNotFoundException 
    {
        System.out.println("upgrade");
        
        query="select class_name from class where class_id="+ from_class_id+"";
        rs = stmt.executeQuery(query);
        rs.next();
        from_class_name = rs.getString("class_name");
        query="select class_name from class where class_id="+ to_class_id+"";
        rs = stmt.executeQuery(query);
        rs.next();
        to_class_name = rs.getString("class_name");
        
        query="select std_id from student where class_id="+ from_class_id+"";
        rs = stmt.executeQuery(query);
        
        int i=0;
        // The ids are copied before StudentExist and the updates reuse the statement, since a new
        // query closes this result set; more than 500 students throw
        // ArrayIndexOutOfBoundsException.
        int std_id[]= new int[500];
        while(rs.next())
        {
            std_id[i] = rs.getInt("STD_ID");
            System.out.print(std_id[i]);
            i++;
        }
        
        if(StudentExist(to_class_id) == 0)
        {
            for(int j=0;j<i;j++)
            {
                query="update exam_status set status=0 where id="+std_id[j];
                stmt.execute(query);
                query="update anual_status set status=0 where id="+std_id[j];
                stmt.execute(query);
                query="update redevelopment_status set status=0 where id="+std_id[j];
                stmt.execute(query);
                System.out.print("check-"+std_id[j]+"-");
            }

            // This must run before class_id changes, while the filter still finds the students
            // being moved.
            query="update student set lastclass=? where class_id=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
            {
                pstmt.setString(1, from_class_name);
                pstmt.setInt(2, from_class_id);
                pstmt.executeUpdate();
            }
            query="update student set class_id=" + to_class_id + " where class_id=" + from_class_id +"";
            stmt.execute(query);
            query="update student set class_name=? where class_id=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
            {
                pstmt.setString(1, to_class_name);
                pstmt.setInt(2, to_class_id);
                pstmt.executeUpdate();
            }
            

            // This runs only after the student rows have moved; it opens its own statement on the
            // shared connection.
            new UpgradeFees(from_class_id,to_class_id);

            JOptionPane.showMessageDialog(null, " Student of Class: " + from_class_name + " Successfully updated to new Class: " + to_class_name);
            
        }
        
        else
        {
           JOptionPane.showMessageDialog(null,"Can't Upgrade to Class: "+to_class_name+".This Class already has Students please empty this class"); 
        }  
    }
    
    /**
     * Returns 1 when any student row has the given class_id and 0 when none does; for example, a
     * count of 12 gives 1. It overwrites the shared query and rs fields.
     */
    int StudentExist(int id) throws SQLException
    {
        query="select  COUNT(1) from student where class_id="+id;
        rs=stmt.executeQuery(query);
        rs.next();
        int count=rs.getInt(1);
        if(count==0)
        {
            return 0;
        }
        return 1;
    }
     

}
