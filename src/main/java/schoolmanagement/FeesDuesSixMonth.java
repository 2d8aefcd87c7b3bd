/*
 * Records one half-yearly fee instalment for a student and works out the receipt amount, with two
 * instalments a year in place of twelve months. The constructor reads which of four one-off
 * categories fall due in month_id. It then reads the student's transport, concession and class
 * schedule, and derives one instalment fee. The yearly total starts at two instalments plus the
 * one-off categories. It then loses categories already paid and the jan and july instalments
 * marked paid. Categories due now are flagged as paid, fees_due is added to month_fees_due, and
 * revenue plus fine goes to Transaction, with each query reusing the inherited stmt and rs in
 * turn.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FeesDuesSixMonth extends jdbc{
    
    String query;
    int tran_status;
    int class_id;
    int fees_id;
    /**
     * Amount still owed over the two instalments and the one-off categories, after paid items are
     * subtracted.
     */
    int total_anual_fees;
    int exam_fees;
    int anual_fees;
    int exam_fees_status;
    int anual_fees_status;
    int redevelopment_fees_status;
    int adm_fees_status;
    int transport_fees;
    String tran_area;
    
    /**
     * Amount collected in this call: the instalment fee, plus categories due now, less fees_due.
     */
    int 
            revenue;
    
    /**
     * std_id also serves as fees_id. If any required row other than the transport row is missing,
     * getInt after a false rs.next() throws SQLException out of the constructor.
     */
    FeesDuesSixMonth(int std_id,int month_id,int fees_due,int fine) throws ClassNotFoundException, SQLException, IOException{
        
        fees_id=std_id;
        
        // Flags of 1 here mark the categories charged in month_id, and they decide the marking
        // step below.
        query="select fees_status from exam_fees where month_id="+month_id;
        rs=stmt.executeQuery(query);
        rs.next();
        exam_fees_status=rs.getInt("fees_status");
        query="select fees_status from anual_fees where month_id="+month_id;
        rs=stmt.executeQuery(query);
        rs.next();
        anual_fees_status=rs.getInt("fees_status");
        query="select fees_status from redevelopment_fees where month_id="+month_id;
        rs=stmt.executeQuery(query);
        rs.next();
        redevelopment_fees_status=rs.getInt("fees_status");
        query="select fees_status from adm_fees where month_id="+month_id;
        rs=stmt.executeQuery(query);
        rs.next();
        adm_fees_status=rs.getInt("fees_status");
        System.out.print("check1");
        query="select * from transport where std_id="+std_id+"";
        
                 try {
                    
                     // If no transport row exists, the caught SQLException leaves tran_status at 0
                     // and tran_area null, and the student is treated as not using transport.
                     rs=stmt.executeQuery(query);
                     rs.next();
                     tran_status=rs.getInt("status");
                     tran_area=rs.getString("tran_area");
                 } catch (SQLException ex) {
                     Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                 }
                 query="select tran_fees from tran_area where area_name=?";
                 // Without a transport row no area is found and transport_fees stays 0.
                 try (PreparedStatement area_stmt=stmt.getConnection().prepareStatement(query)) {
                     area_stmt.setString(1, tran_area);
                     rs=area_stmt.executeQuery();
                     if(rs.next())
                         transport_fees=rs.getInt("tran_fees");
                 }
        System.out.print("check2");        
        query="select * from fees where fees_id="+fees_id+"";
                 rs=stmt.executeQuery(query);
                 rs.next();
                 int fees_cons=rs.getInt("fees_cons");
                 class_id=rs.getInt("class_id");
                 System.out.print(class_id);
        System.out.print("check3");                   
         
                 query="select * from class where class_id="+class_id;
                 rs=stmt.executeQuery(query);
                 rs.next();
                 // One instalment fee is the four recurring class charges less the concession.
                 int monthly_fees=rs.getInt("tution_fees")+rs.getInt("comp_fees")+rs.getInt("lab_fees")+rs.getInt("games")-fees_cons;
                 int exam_fees=rs.getInt("exam_fees");
                 int anual_fees=rs.getInt("anual_fees");
                 int redevelopment_fees=rs.getInt("caution")+rs.getInt("development")+rs.getInt("processing")+rs.getInt("internet")+rs.getInt("idcard")+rs.getInt("library")+rs.getInt("matriculation")+rs.getInt("medical")+rs.getInt("orientation")+rs.getInt("sanitation")+rs.getInt("stdrecord")+rs.getInt("faculty");
                 int adm_fees=rs.getInt("addmition");
                     // An admission status already at 1 sets adm_fees to 0 before the update below
                     // can set the flag in this call.
                     query="select status from adm_status where id="+std_id;
                     rs=stmt.executeQuery(query);
                     rs.next();
                     int std_adm_stauts=rs.getInt("status");
                     
                     if(std_adm_stauts==1){
                         adm_fees=0;
                     }
                     
                     // A tran_month flag of 1 drops the transport charge for this instalment.
                     query="select fees_status from tran_month where month_id="+month_id;
                     rs=stmt.executeQuery(query);
                     rs.next();
                     int tran_month_status=rs.getInt("fees_status");
                     
                     if(tran_month_status==1){
                         transport_fees=0;
                     }
                     
                     monthly_fees=monthly_fees+transport_fees;
                     
                     
                 revenue=monthly_fees;
                 // Each instalment is one monthly_fees. With class fees 1200, concession 100 and
                 // transport 200, the base is 2 × 1300 = 2600 before the one-off categories.
                 total_anual_fees=2*monthly_fees+exam_fees+anual_fees+redevelopment_fees+adm_fees;
     
                 // tran_status 0 removes both instalments' transport from the total. With
                 // transport 200, the base of 2600 becomes 2200 and the instalment fee drops from
                 // 1300 to 1100.
                 if(tran_status==0){
                     total_anual_fees=total_anual_fees-2*transport_fees;
                     monthly_fees=monthly_fees-transport_fees;
                     revenue=revenue-transport_fees;
                 }
                 
                 // Categories due now are marked paid and added to revenue. Because these updates
                 // run before the status reads below, the same amounts also leave the yearly
                 // total.
                 if(exam_fees_status==1){
                     query="update exam_status set status=1 where id="+std_id;
                     stmt.execute(query);
                     revenue=revenue+exam_fees;
                 }
                 if(anual_fees_status==1){
                     query="update anual_status set status=1 where id="+std_id;
                     stmt.execute(query);
                     revenue=revenue+anual_fees;
                 }
                 if(redevelopment_fees_status==1){
                     query="update redevelopment_status set status=1 where id="+std_id;
                     stmt.execute(query);
                     revenue=revenue+redevelopment_fees;
                 }
                 if(adm_fees_status==1){
                     query="update adm_status set status=1 where id="+std_id;
                     stmt.execute(query);
                     revenue=revenue+adm_fees;
                 }
                 System.out.print("check4");
                 // Status 1 means the category is already paid, so its amount is subtracted from
                 // the yearly total.
                 query="select status from exam_status where id="+std_id;
                 rs=stmt.executeQuery(query);
                 rs.next();
                 int exam_status=rs.getInt("status");
                 
                 if(exam_status==1){
                     total_anual_fees=total_anual_fees-exam_fees;
                 }
                 query="select status from anual_status where id="+std_id;
                 rs=stmt.executeQuery(query);
                 rs.next();
                 int anual_status=rs.getInt("status");
                 
                 if(anual_status==1){
                     total_anual_fees=total_anual_fees-anual_fees;
                 }
                 query="select status from redevelopment_status where id="+std_id;
                 rs=stmt.executeQuery(query);
                 rs.next();
                 int redevelopment_status=rs.getInt("status");
                 
                 if(redevelopment_status==1){
                     total_anual_fees=total_anual_fees-redevelopment_fees;
                 }
                 query="select status from adm_status where id="+std_id;
                 rs=stmt.executeQuery(query);
                 rs.next();
                 int adm_status=rs.getInt("status");
                 
                 if(adm_status==1){
                     total_anual_fees=total_anual_fees-adm_fees;
                 }
        System.out.print("check5"); 
                 query="select * from fees where fees_id="+fees_id+"";
                 rs=stmt.executeQuery(query);
                 rs.next();
                 // Only the jan and july columns count here, one per instalment. Each flag set to
                 // 1 takes one instalment fee off the total, so with both set only the unpaid
                 // one-off categories remain.
                 if(rs.getInt("jan")==1){
                     total_anual_fees=total_anual_fees-monthly_fees;
                 }
                 if(rs.getInt("july")==1){
                     total_anual_fees=total_anual_fees-monthly_fees;
                 }
                 
                 
                 // fees_due is the unpaid part of the instalment. With revenue 1300 and fees_due
                 // 400, 900 is collected and 400 joins the stored due.
                 revenue=revenue-fees_due;
                 query="select * from fees where fees_id="+fees_id+"";
                 
                 rs=stmt.executeQuery(query);
                 rs.next();
                 // The stored due grows by fees_due, so unpaid parts of several instalments add up
                 // in one column.
                 int month_fees_due=rs.getInt("month_fees_due");
                 month_fees_due=month_fees_due+fees_due;
            query="update fees set month_fees_due="+month_fees_due+" where fees_id="+fees_id+"";
            stmt.execute(query);
             System.out.print("check6");
             System.out.print(fees_due);
            query="update fees set month_fees_due="+month_fees_due+" where fees_id="+fees_id+"";
            stmt.execute(query);
        System.out.print("check7");             
             
      // Transaction receives the student's name and class with revenue plus fine, for example 900
      // plus 50 makes 1550 less 600, giving 950. An InterruptedException is logged, not rethrown.
      query="select * from student where std_id="+std_id;
      rs=stmt.executeQuery(query);
      rs.next();
      try {
          new Transaction(std_id, rs.getString("std_name"), rs.getString("class_name"), revenue+fine,month_id);
      } catch (InterruptedException ex) {
          Logger.getLogger(FeesDues.class.getName()).log(Level.SEVERE, null, ex);
      }
        
    }
    
}
