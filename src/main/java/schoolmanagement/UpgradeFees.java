/*
 * Moves the fee rows of one class to another class id, first setting every monthly fee column of
 * those rows to 0. Each statement filters on from_class_id, so the twelve resets must run before
 * the final update changes class_id; run after it, they would match no rows.
 */
package schoolmanagement;

import java.sql.SQLException;

public class UpgradeFees extends jdbc
{
    String query;
    
    UpgradeFees(int from_class_id,int to_class_id) throws SQLException, ClassNotFoundException 
    {
        System.out.println("driver loaded sucessfully");
        System.out.println(to_class_id);
        query="update fees set jan=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set feb=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set march=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set april=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set may=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set june=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set july=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set aug=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set sep=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set oct=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set nov=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        query="update fees set dec=0 where class_id="+from_class_id;
        stmt.execute(query);
        
        // For example, moving from 3 to 4 zeroes all months of the class 3 rows, which then become
        // class 4 rows and keep their other columns unchanged.
        query="update fees set class_id="+to_class_id+" where class_id="+from_class_id;
        stmt.execute(query);
        
    }
}
