/*
 * Recomputes one student's outstanding yearly amount by following a fixed chain of lookups: the
 * exam_fees row for the given month, the student's transport row and its area rate, the fees row
 * that names the class, the class's fee columns, and the student's exam_status. Every query runs
 * on the inherited statement and result set in turn, and each read is finished before the next
 * query replaces the result set. The monthly figure and the revenue figure both start from the
 * class fees plus transport. Both drop transport again when the student's transport status is 0.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Works out one student's fees still owed for the year on the monthly plan, plus the amount
 * collected this month, and leaves both in fields. The amount owed is written to fees_due.
 */
public class FeesUpdate extends jdbc {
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
    FeesUpdate(int std_id, int month_id)throws ClassNotFoundException, SQLException,IOException {
        // The fees row is looked up with the same id as the student.
        fees_id=std_id;
            //Get Exam Fees Status From Exam Fees
            query="select fees_status from exam_fees where month_id="+month_id;
            rs=stmt.executeQuery(query);
            rs.next();
            // With month_id 0 the fee status is never read, so exam_fees_status stays 0 and no
            // exam fee is charged on this run.
            if(month_id!=0)
            {
                exam_fees_status=rs.getInt("fees_status");
            }
            //student transport status
            System.out.print("check1");
            query="select * from transport where std_id="+std_id+"";
            // A missing transport row or a failed query is logged and then ignored. In that case
            // tran_status stays 0 and tran_area stays null.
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
            // Example: tution 500, comp 100, lab 50 and a transport rate of 200 give a monthly
            // figure of 850.
            int monthly_fees=rs.getInt("tution_fees")+rs.getInt("comp_fees")+rs.getInt("lab_fees");
            // This local variable hides the exam_fees field, which is left at 0.
            int exam_fees=rs.getInt("exam_fees");
            monthly_fees=monthly_fees+transport_fees;
            
            revenue=monthly_fees ;
            // Continuing the example with exam_fees 300: 12*850+300 = 10500. With transport status
            // 0 this becomes 10500-2400 = 8100, and the monthly figure becomes 650.
            total_anual_fees=12*monthly_fees+exam_fees;
            if(tran_status==0)
            {
                total_anual_fees=total_anual_fees-12*transport_fees;
                monthly_fees=monthly_fees-transport_fees; 
                revenue=revenue-transport_fees;
            }
            if(exam_fees_status==1)
            {
                // This mark must be written before exam_status is read below, so that an exam fee
                // charged this month is also taken off the yearly amount.
                query="update exam_status set status=1 where id="+std_id;
                stmt.execute(query);
                revenue=revenue+exam_fees;
            }
            System.out.print("check4");
            
            query="select status from exam_status where id="+std_id;
            rs=stmt.executeQuery(query);
            rs.next();
            int exam_status=rs.getInt("status");
            
            // Status 1 means the exam fee counts as paid, so it is no longer part of the amount
            // owed.
            if(exam_status==1)
            {
                total_anual_fees=total_anual_fees-exam_fees;
            }
            System.out.print("check5");
            
            //subtract the months already paid
            query="select * from fees where fees_id="+fees_id+"";
            rs=stmt.executeQuery(query);
            rs.next();
                // Each month flagged 1 removes one monthly figure. In the example, three paid
                // months leave 8100-3*650 = 6150.
                if(rs.getInt("jan")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;                    
                }
                if(rs.getInt("feb")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;  
                }
                if(rs.getInt("march")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("april")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("may")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("june")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("july")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("aug")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("sep")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("oct")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("nov")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
                if(rs.getInt("dec")==1)
                {
                    total_anual_fees=total_anual_fees - monthly_fees;
                }
            System.out.print("check6");
            // Only the yearly amount is stored; revenue is not written anywhere by this code.
            query="update fees set fees_due=? where fees_id=?";
            try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query)) {
                pstmt.setInt(1, total_anual_fees);
                pstmt.setInt(2, fees_id);
                pstmt.execute();
            }
             System.out.print("check7");
    }
}
