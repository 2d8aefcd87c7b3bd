/*
 * Moves every student of the senior class into the class given as old_std_class_id and settles
 * each student's fees on the way. Student ids are collected first. For each id, the outstanding
 * amounts are folded into prev_year_fees and cleared, and then SingleOldStdDegradeFees is run with
 * that id. Afterwards the student rows get lastclass, class_id and class_name in that order, the
 * senior class's fee rows get the new class id, and a dialog reports the move.
 */
package schoolmanagement;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class UpgradeSeniorClass extends jdbc
{
    String query;
    String class_name[];
    int class_id[];
    int senior_class_id,old_std_class_id;
    int id;
    String from_class_name,to_class_name,senior_class_name,old_std_class_name;
    
    UpgradeSeniorClass(int senior_class_id, int old_std_class_id) throws SQLException, ClassNotFoundException
    {
        System.out.println("driver loaded sucessfully");
        query="select class_name from class where class_id="+ senior_class_id+"";
        rs = stmt.executeQuery(query);
        rs.next();
        senior_class_name = rs.getString("class_name");
        query="select class_name from class where class_id="+ old_std_class_id+"";
        rs = stmt.executeQuery(query);
        rs.next();
        old_std_class_name = rs.getString("class_name");
        
        query="select std_id from student where class_id="+ senior_class_id+"";
        // The ids are copied into an array because each later query on the same statement closes
        // this result set; the array holds 500 ids, and a 501st row throws
        // ArrayIndexOutOfBoundsException.
        rs = stmt.executeQuery(query);
        
        int i=0;
        int std_id[]= new int[500];
        while(rs.next())
        {
            std_id[i] = rs.getInt("STD_ID");
            System.out.print(std_id[i]);
            i++;
        }
        
        for(int j=0;j<i;j++)
        {
            // Fee rows are looked up by a fees_id equal to the student id; without such a row,
            // next() is false and the getInt below throws SQLException.
            query="select * from fees where fees_id="+std_id[j]+"";
            rs = stmt.executeQuery(query);
            rs.next();
            int fees_due = rs.getInt("fees_due");
            int prev_year_fees = rs.getInt("prev_year_fees");
            int month_fees_due = rs.getInt("month_fees_due");
            // For example, prev_year_fees 100, fees_due 200 and month_fees_due 300 give 600
            // carried forward, and both due columns are set to 0.
            prev_year_fees = prev_year_fees + fees_due + month_fees_due;
            System.out.print(prev_year_fees);
            query="update fees set prev_year_fees=?, fees_due=0, month_fees_due=0 where fees_id=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
            {
                pstmt.setInt(1, prev_year_fees);
                pstmt.setInt(2, std_id[j]);
                pstmt.executeUpdate();
            }
            new SingleOldStdDegradeFees(std_id[j]);
        }
        
        // lastclass is written while the students still carry the senior class id; after the move
        // below, this filter would no longer find them.
        query="update student set lastclass=? where class_id=?";
        try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
        {
            pstmt.setString(1, senior_class_name);
            pstmt.setInt(2, senior_class_id);
            pstmt.executeUpdate();
        }
        
        query="update student set class_id=" + old_std_class_id + " where class_id=" + senior_class_id +"";
        stmt.execute(query);
        
        // This filters on the new class id, so it also renames any students who were already in
        // that class.
        query="update student set class_name=? where class_id=?";
        try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
        {
            pstmt.setString(1, old_std_class_name);
            pstmt.setInt(2, old_std_class_id);
            pstmt.executeUpdate();
        }
        
        query="update fees set class_id="+old_std_class_id+" where class_id="+senior_class_id;
        stmt.execute(query);
        
        JOptionPane.showMessageDialog(null, " Student of Class: " + senior_class_name + " Successfully updated to new Class: " +
                old_std_class_name);
    }
}
