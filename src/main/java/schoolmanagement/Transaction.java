/*
 * Records one payment as a new row in transaction. The id is one more than the current largest
 * tran_id, and the date is today's date taken from Calendar.
 */
package schoolmanagement;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Calendar;

public class Transaction extends jdbc {

    String query;
    int max_tran_id;
    String date;

    Transaction(int std_id, String std_name, String class_name, int revenue, int month) throws SQLException, ClassNotFoundException, InterruptedException {
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. The parts are not zero-padded, so day 5 of
        // month 3 gives "5-3-" followed by the year.
        date = now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
        System.out.print(date);

        query = "select MAX(tran_id) from transaction";
        rs = stmt.executeQuery(query);
        rs.next();
        // MAX over an empty table is SQL NULL, which getInt reads as 0, so the first id is 1.
        max_tran_id = rs.getInt(1);
        max_tran_id++;

        // The seven values are given by position, so they must follow the column order of the
        // table.
        query = "insert into transaction values(?,?,?,?,?,?,?)";
        try (PreparedStatement pst = con.prepareStatement(query)) {
            pst.setInt(1, max_tran_id);
            pst.setInt(2, std_id);
            pst.setString(3, std_name);
            pst.setString(4, class_name);
            pst.setString(5, date);
            pst.setInt(6, revenue);
            pst.setInt(7, month);
            pst.execute();
        }

    }

}
