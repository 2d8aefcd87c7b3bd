package schoolmanagement;

import java.sql.SQLException;

/**
 * Constructing this sets fees_status to 0 for every month_id from 1 to 12.
 */
public class MonthNoTransport extends jdbc{
    String query="update tran_month set fees_status=0 where month_id=1";
    /**
     * Each update runs separately. If one throws, the constructor stops there and later months are
     * left unchanged. Running it again gives the same result.
     */
    MonthNoTransport()throws ClassNotFoundException, SQLException{
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=2";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=3";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=4";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=5";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=6";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=7";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=8";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=9";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=10";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=11";
        stmt.execute(query);
        query="update tran_month set fees_status=0 where month_id=12";
        stmt.execute(query);
       
    }
    
}
