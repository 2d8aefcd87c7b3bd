/*
 * Sets status to 0 in the exam_status row whose id equals the given student id, on construction.
 */
package schoolmanagement;

import java.sql.SQLException;

public class UpdateExamStatus extends jdbc
{
    String query;
    UpdateExamStatus(int std_id) throws SQLException, ClassNotFoundException
    {
        query="update exam_status set status=0 where id="+std_id;
        stmt.execute(query);
    }
}
