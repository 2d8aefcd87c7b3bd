/*
 * Sets fees_status to 0 in exam_fees for month_id 1 through 12 during construction, using the
 * inherited stmt. Each month runs as a separate UPDATE in ascending order, and the query field
 * holds the statement about to run. A failure at any month throws out of the constructor and skips
 * the months after it.
 */
package schoolmanagement;

import java.sql.SQLException;

public class DeSelectExamFees extends jdbc {
    /**
     * Starts as the month 1 statement; the constructor reuses this field for each later month.
     */
    String query="update exam_fees set fees_status=0 where month_id=1";
    DeSelectExamFees() throws ClassNotFoundException, SQLException{
    stmt.execute(query);
    
        query="update exam_fees set fees_status=0 where month_id=2";
    
        stmt.execute(query);
    
        query="update exam_fees set fees_status=0 where month_id=3";
    
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=4";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=5";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=6";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=7";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=8";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=9";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=10";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=11";
        
        stmt.execute(query);
        
        query="update exam_fees set fees_status=0 where month_id=12";
        
        // Nothing is returned, and the updated row counts are not read.
        stmt.execute(query);
        
    }
}
