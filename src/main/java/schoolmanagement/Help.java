/*
 * Builds and shows a fixed help window listing setup, student-entry and fee-payment steps as
 * thirteen text labels in a single column. This code reads no data and adds no buttons, so the
 * window only displays text. The action handler has an empty body.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class Help extends jdbc implements ActionListener{
        /**
         * These labels are field initializers, so they exist before the constructor body adds
         * them. The three labels created inside the constructor take rows 11 to 13.
         */
        JLabel lbl_setting=new JLabel("1. Go to Setting");
        JLabel lbl_addclass=new JLabel("(a)     Add Class by clicking on Add Class Button.\n");
        JLabel lbl_addclassfees=new JLabel("(b)     Add Fees For Classes By Clicking on Add Class Fees Button.Add All Type of Fees.Caution Fees to Faculty Charges are re-develpment Fees"); 
        JLabel lbl_btnannualexam=new JLabel("(c)   To Select Particular Month For Annual Fees Examination Fees Addmission Fees Click On Select Annual Fees And Examination Fees Button.\n");
        JLabel lbl_deselectexam=new JLabel("         Click On De-select Examination Fees And Transport Fees For Every Month\n");
        JLabel lbl_annualexammonth=new JLabel("         Select Particular Month For Annual Fees Examination Fees Redevelopment Fees Other type of Fees And No Tranport Fees(June)\n");
        JLabel lbl_btnselectedmonth=new JLabel("         and corresponding buttons of Selected Month\n");
        
        JLabel lbl_addstd=new JLabel("2. Go to Add & Update and Click on Add to Add Student");
        JLabel lbl_fillinfo=new JLabel("         Enter All information of student Addmission No. Name Class etc.In New Or Existing Student, if student taking addmission");
        JLabel lbl_fillinfo1=new JLabel("        with giving Addmission Fees then choose New if student already exist and No Addmission Fees applied then choose Existing.");
    Help() throws ClassNotFoundException, SQLException
    {        
        
        JLabel lbl_id=new JLabel("        Then Click On Add and Note Student Id.In Case You Forgot Student Id then Go to Details Enter Name and Select Class and Click On search.");
        JLabel feespayment1=new JLabel("3. In Fees Payment,Pay Monthly Fees pays the monthly fees of selected month.Pay Prev Month Fees dues Pays fees  of previous monthly fees dues .");
        JLabel feespayment2=new JLabel("        Pay Prev Year Fees Dues pay the fees of previous class Fees Dues.");
        
        // Thirteen equal rows, one label each, filled in the order added.
        panel=new JPanel(new GridLayout(13,1));
        // Because the row count is fixed at 13, GridLayout would add a second column if more
        // labels were added.
        panel.add(lbl_setting);
        panel.add(lbl_addclass);
        panel.add(lbl_addclassfees);
        panel.add(lbl_btnannualexam);
        panel.add(lbl_deselectexam);
        panel.add(lbl_annualexammonth);
        panel.add(lbl_btnselectedmonth);
        panel.add(lbl_addstd);
        panel.add(lbl_fillinfo);
        panel.add(lbl_fillinfo1);
        panel.add(lbl_id);
        panel.add(feespayment1);
        panel.add(feespayment2);
        
        help=new javax.swing.JFrame();
        help.add(panel);
        help.setSize(200,100);
        // setBounds supersedes the setSize call above, so the window is 800 by 300 at (500, 150).
        help.setBounds(500, 150, 800, 300);
        help.setTitle("Help");
        help.setVisible(true);
    }
    javax.swing.JFrame help;
    JPanel panel;
    @Override
    public void actionPerformed(ActionEvent ae){
       
    }
    
    
}
