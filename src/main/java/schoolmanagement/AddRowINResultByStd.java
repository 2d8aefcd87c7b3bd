package schoolmanagement;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class AddRowINResultByStd extends jdbc {

    String query = "select count(1) from subject";
    int count;
    int[] sub_id;

    /**
     * Adds the result rows of a new student, one per subject in the shape AddRowINResult writes,
     * and the student's one row in ccestdprofile, coscholastic and coschgrade, with empty strings
     * that the mark sheets can print.
     */
    AddRowINResultByStd(int std_id) throws ClassNotFoundException, SQLException, IOException {
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        sub_id = new int[count];
        query = "select sub_id from subject";
        rs = stmt.executeQuery(query);
        for (int i = 0; i < count; i++) {
            rs.next();
            sub_id[i] = rs.getInt("sub_id");
        }
        try (PreparedStatement ps = con.prepareStatement("insert into result values(?,1,?,2012,0,0,0,0,0,0,0,0,0,0,0,'E')")) {
            for (int i = 0; i < count; i++) {
                ps.setInt(1, std_id);
                ps.setInt(2, sub_id[i]);
                ps.execute();
            }
        }
        insertEmptyRow("ccestdprofile", 12, std_id);
        insertEmptyRow("coscholastic", 17, std_id);
        insertEmptyRow("coschgrade", 13, std_id);
    }

    void insertEmptyRow(String table, int columns, int std_id) throws SQLException {
        query = "insert into " + table + " values(?" + ",''".repeat(columns) + ")";
        try (PreparedStatement ps = con.prepareStatement(query)) {
            ps.setInt(1, std_id);
            ps.execute();
        }
    }
}
