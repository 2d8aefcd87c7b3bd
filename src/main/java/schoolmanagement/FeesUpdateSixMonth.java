/*
 * Does the same recomputation of the outstanding amount as the monthly version, but for a year
 * split into two instalments. The instalment figure adds the class's games column to tuition,
 * computer and lab fees, plus transport. The year total is two instalments plus the exam fee. Only
 * the jan and july columns of the fees row count as paid instalments. The same chain of queries on
 * the inherited statement and result set feeds the calculation, and the result is stored in
 * fees_due.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FeesUpdateSixMonth extends jdbc {
    String query;
    int tran_status;
    int class_id;
    int fees_id;
    int total_anual_fees;
    int exam_fees;
    int exam_fees_status;
    int transport_fees;
    String tran_area;
    int revenue;
    FeesUpdateSixMonth(int std_id, int month_id)throws ClassNotFoundException, SQLException,IOException {
        fees_id=std_id;
            //Get Exam Fees Status From Exam Fees
            query="select fees_status from exam_fees where month_id="+month_id;
            rs=stmt.executeQuery(query);
            rs.next();
            // With month_id 0 the exam fee status is never read, so it stays 0.
            if(month_id!=0)
            {
                exam_fees_status=rs.getInt("fees_status");
            }
            //student transport status
            System.out.print("check1");
            query="select * from transport where std_id="+std_id+"";
            try {
                rs=stmt.executeQuery(query);
                rs.next();
                tran_status=rs.getInt("status");
                tran_area = rs.getString("tran_area");
            } catch (SQLException ex) {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            }
            query="select tran_fees from tran_area where area_name=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query)) {
                pstmt.setString(1, tran_area);
                rs=pstmt.executeQuery();
                // Without a transport row no area is found and transport_fees stays 0.
                if(rs.next())
                    transport_fees=rs.getInt("tran_fees");
            }
            
            //fees class
            System.out.print("check2");
            query="select * from fees where fees_id="+fees_id+"";
            rs=stmt.executeQuery(query);
            rs.next();
            class_id=rs.getInt("class_id");
            System.out.print(class_id);
            System.out.print("check3");
            //monthfees
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            // Example: tution 3000, comp 600, lab 300, games 100 and transport 1200 give an
            // instalment of 5200.
            int monthly_fees=rs.getInt("tution_fees")+rs.getInt("comp_fees")+rs.getInt("lab_fees")+rs.getInt("games");
            int exam_fees=rs.getInt("exam_fees");
            monthly_fees=monthly_fees+transport_fees;
            
            revenue=monthly_fees ;
            // With exam_fees 300 this is 2*5200+300 = 10700. With transport status 0 it drops by
            // 2*1200 to 8300, and the instalment drops to 4000.
            total_anual_fees=2*monthly_fees+exam_fees;
            if(tran_status==0)
            {
                total_anual_fees=total_anual_fees-2*transport_fees;
                monthly_fees=monthly_fees-transport_fees; 
                revenue=revenue-transport_fees;
            }
            if(exam_fees_status==1)
            {
                // This is written before the exam_status read below, so that an exam fee charged
                // this month is deducted from the total.
                query="update exam_status set status=1 where id="+std_id;
                stmt.execute(query);
                revenue=revenue+exam_fees;
            }
            System.out.print("check4");
            
            query="select status from exam_status where id="+std_id;
            rs=stmt.executeQuery(query);
            rs.next();
            int exam_status=rs.getInt("status");
            
            if(exam_status==1)
            {
                total_anual_fees=total_anual_fees-exam_fees;
            }
            System.out.print("check5");
            
           
            query="select * from fees where fees_id="+fees_id+"";
            rs=stmt.executeQuery(query);
            rs.next();
                // jan and july each stand for one paid instalment. In the example, jan alone
                // leaves 8300-4000 = 4300.
                if(rs.getInt("jan")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;                    
                }
                if(rs.getInt("july")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;  
                }
            System.out.print("check6");
           
              // The amount is joined into the SQL text as a plain integer and run on the shared
              // statement.
              query="update fees set fees_due="+total_anual_fees+" where fees_id="+fees_id+"";
              stmt.execute(query);
            
             System.out.print("check7");
    }
}
