/*
 * Sets every month column of the fees rows for one class to 1 when constructed. The twelve
 * columns, jan through dec, are each updated by a separate statement in calendar order, through
 * the inherited stmt.
 */
package schoolmanagement;

import java.sql.SQLException;

public class DegradeFees extends jdbc{
String query;
DegradeFees(int from_class_id,int to_class_id) throws SQLException, ClassNotFoundException{
            System.out.println("driver loaded sucessfully");
            System.out.println(to_class_id);
            // The class id is joined into the SQL text as a number: from_class_id 3 gives update
            // fees set jan=1 where class_id=3.
            query="update fees set jan=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set feb=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set march=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set april=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set may=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set june=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set july=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set aug=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set sep=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set oct=1 where class_id="+from_class_id;
            stmt.execute(query);
             query="update fees set nov=1 where class_id="+from_class_id;
            stmt.execute(query);
             // If an earlier statement throws, the constructor stops there and the columns already
             // set stay at 1.
             query="update fees set dec=1 where class_id="+from_class_id;
            stmt.execute(query);
}
}
