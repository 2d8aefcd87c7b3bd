/*
 * Sets all twelve monthly columns, from jan to dec, to 1 in one fees row, using one UPDATE per
 * month through the inherited statement. The row is chosen by matching the given id against
 * fees_id. The updates run in calendar order. If one of them throws, the months after it keep
 * their old values.
 */
package schoolmanagement;

import java.sql.SQLException;

public class SingleOldStdDegradeFees extends jdbc {
    String query;
    
    /**
     * The argument is a student id, compared with fees_id. Nothing is reported when no row
     * matches.
     */
    SingleOldStdDegradeFees( int std_id) throws SQLException, ClassNotFoundException{
        System.out.println("driver loaded sucessfully");
        query="update fees set jan=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set feb=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set march=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set april=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set may=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set june=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set july=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set aug=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set sep=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set oct=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set nov=1 where fees_id="+std_id;
        stmt.execute(query);
        query="update fees set dec=1 where fees_id="+std_id;
        stmt.execute(query); 
    }
    
}
