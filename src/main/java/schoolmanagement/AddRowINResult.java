/*
 * Gives every student a starting result row for one subject. The constructor counts the students,
 * reads their std_id values, then inserts one row per id, carrying sub_id and fixed starting
 * values.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.SQLException;

public class AddRowINResult extends jdbc {

    String query = "select count(1) from student";
    int count;
    int[] std_id;

    AddRowINResult(int sub_id) throws ClassNotFoundException, SQLException, IOException {
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        std_id = new int[count];
        query = "select distinct(std_id) from student";
        rs = stmt.executeQuery(query);
        // Reads exactly count rows from the distinct query, so each student row needs its own
        // std_id.
        for (int i = 0; i < count; i++) {
            rs.next();
            std_id[i] = rs.getInt("std_id");
        }
        for (int i = 0; i < count; i++) {
            query = "insert into result values(" +std_id[i]+",1,"+sub_id + ",2012,0,0,0,0,0,0,0,0,0,0,0,\'E\');";
            stmt.execute(query);
        }
    }
}
