/*
 * Collects a half-year fee payment for one student. The constructor loads the student and opens a
 * Fees Payment window with an April or Oct choice. Its Pay Fees button passes month id 4 or 10 to
 * monthly_fees(), which totals the class fees, the concession and the extras enabled for that
 * month, stores each part in fields and opens a Total Fees window. actionPerformed serves both
 * windows, and the pay button exists only in the second, so the fields it reads are set before it
 * can be clicked. Paying sets six month flags in the fees row and constructs FeesDuesSixMonth and
 * PrintFeesSlip before one commit on the shared stmt.
 */
package schoolmanagement;

import com.itextpdf.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.print.PrintException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * stmt, and the rs that actionPerformed and monthly_fees assign, are not declared in this class
 * and come from jdbc. Every query here reuses that one statement, so a later query on it closes
 * the result set of the earlier one.
 */
public class FeesSixMonth extends jdbc implements ActionListener
{
    /**
     * monthly_fees holds the half-year total built by monthly_fees(). month_fees_due is what
     * remains after a payment, and status caches the paid flag read for the chosen half.
     */
    int monthly_fees,month_fees_due,status;
    String query;
    JFrame total_fees=new JFrame();
    /**
     * Only these two entries exist. Both handlers turn April into month id 4 and Oct into 10, the
     * first month of each half that a payment covers.
     */
    String month[]={"April","Oct"};
    JLabel std_name,std_class,lbl_month,fees_label,lbl_tution_fees,lbl_tran_fees;
    JLabel lbl_exam_fees1,lbl_lab_fees,lbl_cmp_fees,lbl_monthly_fees,lbl_anual_fees;
    JLabel lbl_games_fees,lbl_redevelopment_fees,lbl_amount_payable,lbl_month_fees_value;
    JLabel lbl_fine,lbl_fees_cons;
    JTextField txt_month_fees_value,txt_fine,txt_month;
    JComboBox cmb_month;
    String stdname,stdclass;
    int class_id;
    JPanel panel1,panel2,panel,panel3,panel4,total_fees_panel,panel5,panel6,panel_btn_fees;
    JButton btnCancel,btnOk,pay_fees,btnPrint,btn_prev_year_fees,btn_current_year_fees,btn_month_fees,btn_calculate;
    JFrame search;
    String Class_id;
    int total_anual_fees,tran_status;
    String tran_area,Month_name;
    /**
     * stdid and fees_id both hold the constructor's student id. The fee components that follow are
     * filled by monthly_fees() and passed unchanged to PrintFeesSlip when a payment goes through.
     */
    int stdid,fees_id,fine,fees_cons,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees;
    int consesion,adm_fees,library_fees,idcard_fees;
    /**
     * Loads the student's name, class and class_id, reads the fees row and opens the small Fees
     * Payment window; no fee amount is computed here, that waits for monthly_fees(). A missing
     * icon file makes ImageIO.read throw IOException before any window exists.
     */
    FeesSixMonth(int std_id)throws ClassNotFoundException, SQLException,IOException
    {
        stdid=std_id;
	// The fees row is keyed by the student id itself, so fees_id is simply a copy of it.
	fees_id=std_id;
        query="select * from student where std_id="+std_id;
        ResultSet rs=stmt.executeQuery(query);
        // The result of next() is not checked: with no student row the getters below throw
        // SQLException, which propagates out of the constructor.
        rs.next();
        System.out.print(rs.getString("std_name"));
        System.out.print(rs.getString("class_name"));
        System.out.print(rs.getInt("class_id"));
        std_name=new JLabel("Student name: "+rs.getString("std_name"));
        std_class=new JLabel("Class:"+rs.getString("class_name"));
        stdname=rs.getString("std_name");
        stdclass=rs.getString("class_name");
        // class_id is kept because monthly_fees() reads every class-level amount from the class
        // row with this id.
        class_id=rs.getInt("class_id");
        lbl_month=new JLabel("Select  month ");
        fees_label=new JLabel();
        cmb_month=new JComboBox(month);
        ImageIcon cancel_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/cancel.png")));
        btnCancel=new JButton("Cancel",cancel_icon);
        ImageIcon print_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/print_document.png")));
        btnPrint=new JButton("Print Slip",print_icon);
        btnCancel.addActionListener(this);
        btnPrint.addActionListener(this);
        ImageIcon transaction_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/transaction.png")));
        pay_fees=new JButton("pay fees",transaction_icon);
        pay_fees.addActionListener(this);
        // panel1 is also reused by monthly_fees() in the Total Fees window; a Swing component has
        // one parent, so adding it there takes it out of this window.
        panel1=new JPanel(new GridLayout(2,1));
        query="select * from fees where fees_id="+fees_id+"";
    	rs=stmt.executeQuery(query);
    	rs.next();
    	// This value is only read for a label that is never added to the window; it plays no
    	// part in the six-month total.
    	int fees_due=rs.getInt("fees_due");
        JLabel fees_due_label=new JLabel("Current Year Fees Due="+fees_due);
        panel3=new JPanel(new FlowLayout(FlowLayout.LEFT,2,20));
        panel_btn_fees=new JPanel();
        panel2=new JPanel(new GridLayout(2,2));
        panel2.setBorder(BorderFactory.createTitledBorder(null, "Pay Fees", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel4=new JPanel(new GridLayout(5,1));
        panel1.add(std_name);
        panel1.add(std_class);
        panel1.setBorder(BorderFactory.createTitledBorder(null, "Student Information", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel3.add(lbl_month);
        panel3.add(cmb_month);
        panel3.setBorder(BorderFactory.createTitledBorder(null, "Month", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        btn_current_year_fees=new JButton("Pay Fees");
        btn_current_year_fees.addActionListener(this);
        btn_prev_year_fees=new JButton("Pay Prev Year Fees Due");
        btn_prev_year_fees.addActionListener(this);
        btn_month_fees=new JButton("Fees Dues");
        btn_month_fees.addActionListener(this);
        
        // panel4's GridLayout(5,1) stacks exactly these five children: student info, month picker
        // and the three action buttons.
        panel4.add(panel1);
        panel4.add(panel3);
        panel4.add(btn_current_year_fees);
        panel4.add(btn_month_fees);
        panel4.add(btn_prev_year_fees);
        panel=new JPanel();
        panel.add(panel4);
        search=new JFrame();
    	// search is only hidden, never disposed, when another screen opens, so cmb_month keeps its
    	// selection for the payment step.
    	search.add(panel4);
    	search.setSize(200,100);
    	// setBounds overrides the size set on the previous line, so the window opens at 400 by 500
    	// pixels.
    	search.setBounds(500,100,400,500);
    	search.setVisible(true);
    	search.setTitle("Fees Payment");
    }
    /**
     * Each branch compares the event source with one button, and the branches are independent ifs,
     * so a click runs only the matching one. Controls such as btn_calculate and txt_fine stay null
     * until monthly_fees() runs; comparing a null field with the source is simply false.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // This local copy shadows the fees_id field and equals stdid, because the fees row is
        // keyed by student id.
        int fees_id=stdid;
        if(ae.getSource()==btnCancel)
	{
            // Cancel only hides the Total Fees frame; the Fees Payment window stays hidden as
            // monthly_fees() left it.
            total_fees.setVisible(false);
	}
        if(ae.getSource()==btnPrint)
	{
            new PrintUIWindow(total_fees);
        }
        try 
        {
            if(ae.getSource()==btn_calculate)
            {
                // An empty fine is refused rather than treated as zero. Text that is not an
                // integer makes parseInt throw, and the catch below reports it.
                if(txt_fine.getText().equals(""))
                {
                    JOptionPane.showMessageDialog(null, "Please enter the fine.");
                }
                else
                {
                    // Puts fine plus the stored total in both the label and the editable amount
                    // field: monthly_fees 4500 and fine 50 put 4550 in each. The total itself is
                    // not recomputed.
                    lbl_amount_payable.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
                    txt_month_fees_value.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
                }
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Fine should be number");
        }
        
        if(ae.getSource()==btn_prev_year_fees)
    	{
            try
            {
                // On success the Fees Payment window is hidden; if the constructor throws, the
                // window stays open and the error is only logged. The dues button below follows
                // the same pattern.
                new PrevYearFees(stdid);
                search.setVisible(false);
            } 
            catch (ClassNotFoundException ex) 
            {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            } 
            catch (SQLException ex) 
            {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            }
    	}
        if(ae.getSource()==btn_month_fees)
    	{
            try
            {
                new MonthFeesDue(stdid);
                search.setVisible(false);
            } 
            catch (ClassNotFoundException ex) 
            {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            } 
            catch (SQLException ex) 
            {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            }
    	}

        if(ae.getSource()==btn_current_year_fees)
        {
            // The combo is read at click time. Month_name keeps the choice for the payment step,
            // which maps it to a month id again.
            Month_name=cmb_month.getSelectedItem().toString();
            int month=0;
            if(Month_name.equals("April"))
            {
                month=4;
            }
            if(Month_name.equals("Oct"))
            {
                month=10;
            }
            try
            {
                // Builds and shows the Total Fees window for that half. An SQLException from any
                // lookup, such as a missing status row, is logged and the method stops before
                // showing the window.
                monthly_fees(month);
            } catch (SQLException ex) {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        try 
        {
            // The checks run in order, and the first one that fails shows its message and ends the
            // branch; nothing is written unless all pass. Every parseInt here may throw
            // NumberFormatException, which is caught at the end of this block.
            if(ae.getSource()==pay_fees)
            {   
                if(txt_month_fees_value.getText().equals(""))
                {
                    JOptionPane.showMessageDialog(null, "Please enter Total Amount");
                }
                else if(txt_fine.getText().equals(""))
                {
                    JOptionPane.showMessageDialog(null, "Please enter the fine.");
                }
                else if(fees_cons<0||Integer.parseInt(txt_month_fees_value.getText())<0)
                {
                    JOptionPane.showMessageDialog(null, "Please enter correct fees.");
                }
                else if(fees_cons==0&&Integer.parseInt(txt_month_fees_value.getText())==0)
                {
                    JOptionPane.showMessageDialog(null, "Please enter correct fees.");
                }
                else if(Integer.parseInt(txt_fine.getText())<0)
                {
                    JOptionPane.showMessageDialog(null, "Please enter correct fine.");
                }
                else if(Integer.parseInt(txt_month_fees_value.getText())>monthly_fees+Integer.parseInt(txt_fine.getText()))
                {
                    JOptionPane.showMessageDialog(null, "Less fees required. Please enter correct fees.");
                }
                else
                { 
                    fine=Integer.parseInt(txt_fine.getText());
                    // Dues are what the payment left unpaid: monthly_fees 4500, fine 50 and an
                    // entered 4000 give month_fees_due 550, and paying in full gives 0.
                    month_fees_due=monthly_fees+fine-Integer.parseInt(txt_month_fees_value.getText());
                    int month=0;
                    if(Month_name.equals("April"))
                    {
                        month=4;
                    }
                    if(Month_name.equals("Oct"))
                    {
                        month=10;
                    }
                    if(month==4)
                    {
                        try
                        {
                            query="select april from fees where fees_id="+fees_id+"";
                            rs=stmt.executeQuery(query);
                            rs.next();
                            status=rs.getInt("april");
                        } 
                        catch (SQLException ex) 
                        {
                            Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        // The april flag stands for the whole April to September half, because the
                        // updates below always set all six months together.
                        if(status==1)
                        {
                            JOptionPane.showMessageDialog(null, "Fees of april is already paid");
                        }
                        else
                        {
                            try 
                            {
                                // Autocommit is switched off, so the six flag updates stay
                                // uncommitted until FeesDuesSixMonth and PrintFeesSlip have
                                // returned. Any exception from those or from the updates skips the
                                // commit and goes to paymentFailed.
                                stmt.getConnection().setAutoCommit(false);
                                // mark April to September as paid
                                query="update fees set april=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set may=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set june=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set july=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set aug=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set sep=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                // Month 4 identifies the half, and month_fees_due and fine are the
                                // figures computed and checked above.
                                new FeesDuesSixMonth(stdid,month,month_fees_due,fine);
                                // The slip gets the combo's current label and every component that
                                // monthly_fees() stored, with month_fees_due as the dues figure.
                                new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),
                                             adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,
                                             month_fees_due,library_fees,idcard_fees);
                                // Commit is the last database step, and the success message
                                // appears only after it returns.
                                stmt.getConnection().commit();
                                JOptionPane.showMessageDialog(null, "Fees 6 month is successfully paid with month fees due: "+month_fees_due);
                            } 
                            catch (SQLException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (ClassNotFoundException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (IOException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (PrintException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (PrinterException ex)
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (InterruptedException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (DocumentException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            finally
                            {
                                // endTransaction runs on every exit from this block, after a
                                // commit as well as after paymentFailed.
                                endTransaction();
                            }
                        }
                    }
                    // The October branch mirrors the April one: oct is the tested flag, and
                    // October to March are the six columns set.
                    if(month==10)
                    {
                        query="select oct from fees where fees_id="+fees_id+"";
                        try
                        {
                            rs=stmt.executeQuery(query);
                            rs.next();
                            status=rs.getInt("oct");
                        } 
                        catch (SQLException ex) 
                        {
                            Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        if(status==1)
                        {
                            JOptionPane.showMessageDialog(null, "Fees of oct is already paid");
                        }
                        else
                        {
                            try 
                            {
                                stmt.getConnection().setAutoCommit(false);
                                // mark October to March as paid
                                query="update fees set oct=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set nov=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set dec=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set jan=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set feb=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                query="update fees set march=1 where fees_id="+fees_id+"";
                                stmt.execute(query);
                                new FeesDuesSixMonth(stdid,month,month_fees_due,fine);
                                new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),
                                             adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,
                                             month_fees_due,library_fees,idcard_fees);
                                stmt.getConnection().commit();
                                JOptionPane.showMessageDialog(null, "Fees of 6 month is successfully paid with month fees due: "+month_fees_due);
                            } 
                            catch (SQLException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (ClassNotFoundException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (IOException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (PrintException ex) 
                            {
                                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                paymentFailed(ex);
                            } 
                            catch (PrinterException ex)
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (InterruptedException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            catch (DocumentException ex) 
                            {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                            }
                            finally
                            {
                                endTransaction();
                            }
                        }
                    } 
                }
            }
        } catch (NumberFormatException ex) {
            // Reached from any parseInt in the pay branch, for example letters typed in the amount
            // or fine field. Nothing has been written by then, because every parse happens before
            // the transaction starts.
            JOptionPane.showMessageDialog(null, "Fine And Fees Amount should be number");
        }
       
    }
    // A step of a payment failed: its writes are undone and the user is told.
    void paymentFailed(Exception ex)
    {
        endTransaction();
        // getMessage() can return null, in which case the message ends with the text null.
        JOptionPane.showMessageDialog(null, "Fees could not be paid: " + ex.getMessage());
    }
    /**
     * Builds the half-year total for month_id (4 or 10) in the monthly_fees field and keeps each
     * component in its field for the slip. It then builds and shows the Total Fees window and
     * hides the search window. Each status table is read for this month id, and its fees_status
     * decides whether that extra is charged.
     */
    void monthly_fees(int month_id) throws SQLException
    {
        
       // Each of these five lookups expects a row for month_id. Without one, getInt throws
       // SQLException and the method ends before any window is built.
       query="select fees_status from exam_fees where month_id="+month_id;
       rs=stmt.executeQuery(query);
       rs.next();
       int exam_fees_status=rs.getInt("fees_status");
       System.out.print("check1");
       query="select fees_status from anual_fees where month_id="+month_id;
       rs=stmt.executeQuery(query);
       rs.next();

       int anual_fees_status=rs.getInt("fees_status");
       System.out.print("check2");

       query="select fees_status from redevelopment_fees where month_id="+month_id;
       rs=stmt.executeQuery(query);
       rs.next();
       int redevelopment_fees_status=rs.getInt("fees_status");
       
       query="select fees_status from adm_fees where month_id="+month_id;
       rs=stmt.executeQuery(query);
       rs.next();    
       int adm_fees_status=rs.getInt("fees_status");
       
       query="select fees_status from tran_month where month_id="+month_id;
       rs=stmt.executeQuery(query);
       rs.next();
       
       int tran_month_status=rs.getInt("fees_status");
       
       // A failed transport lookup, such as no row for this student, is only logged. tran_status
       // then keeps its earlier value, 0 on a first call, and no transport fee is added.
       query="select * from transport where std_id="+stdid+"";
       try
       {
        rs=stmt.executeQuery(query);
        rs.next();
        tran_status=rs.getInt("status");
        tran_area=rs.getString("tran_area");
       } 
       catch (SQLException ex) 
       {
       Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
       }
        System.out.print("check3");
        query="select * from class where class_id="+class_id;
        rs=stmt.executeQuery(query);
        rs.next();
        // The base total is tuition, computer, lab and games from the class row, for example 3000
        // + 500 + 400 + 300 = 4200 before any deduction or extra.
        monthly_fees=rs.getInt("tution_fees")+rs.getInt("comp_fees")+rs.getInt("lab_fees")+rs.getInt("games");
        lbl_tution_fees=new JLabel("Tution Fees:"+Integer.toString(rs.getInt("tution_fees")));
        lbl_cmp_fees=new JLabel("Computer Fees:"+Integer.toString(rs.getInt("comp_fees")));
        lbl_lab_fees=new JLabel("Lab Fees:"+Integer.toString(rs.getInt("lab_fees")));
        lbl_games_fees=new JLabel("Games Fees:"+Integer.toString(rs.getInt("games")));
        tution=rs.getInt("tution_fees");
        computer=rs.getInt("comp_fees");
        lab=rs.getInt("lab_fees");
        games=rs.getInt("games");
        query="select * from fees where fees_id="+fees_id;
        rs=stmt.executeQuery(query);
        rs.next();
        // The concession is subtracted once from the base: 4200 - 200 = 4000.
        monthly_fees-=rs.getInt("fees_cons");
        fees_cons=rs.getInt("fees_cons");
        lbl_fees_cons=new JLabel("Fees Consession:"+rs.getInt("fees_cons"));
        consesion=rs.getInt("fees_cons");
        // These are cleared on each call, so an extra not charged this time shows as 0 and is not
        // carried over from an earlier calculation.
        exam_fees=0;anual_fees=0;transport_fees=0;redevelopment_fees=0;
        // Transport is added only when the student uses transport and this month's tran_month
        // status is 0. The fare comes from the tran_area row for the student's area, so a 500 fare
        // takes 4000 to 4500.
        if(tran_status==1&&tran_month_status==0)
        {
           // The area name is text, so it is bound as a parameter, and the prepared statement is
           // closed in finally even when the lookup throws.
           query="select tran_fees from tran_area where area_name=?";
           PreparedStatement tran_stmt=stmt.getConnection().prepareStatement(query);
           try
           {
               tran_stmt.setString(1, tran_area);
               rs=tran_stmt.executeQuery();
               rs.next();
               transport_fees=rs.getInt("tran_fees");
           }
           finally
           {
               tran_stmt.close();
           }
           monthly_fees+=transport_fees;
        }
          
        // Exam, annual and redevelopment amounts are each added only when their table has
        // fees_status 1 for this month; otherwise they stay 0 from the reset above.
        if(exam_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next(); 
            exam_fees=rs.getInt("exam_fees");
            monthly_fees+=exam_fees;
        }
        if(anual_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            anual_fees=rs.getInt("anual_fees");
            monthly_fees+=anual_fees;
        }
        library_fees=0;idcard_fees=0;
        if(redevelopment_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            // Redevelopment is the sum of twelve class columns. Library and idcard are part of
            // that sum and are also kept separately just below for the slip.
            redevelopment_fees=rs.getInt("caution")+rs.getInt("development")+rs.getInt("processing")+rs.getInt("internet")+
                    rs.getInt("idcard")+rs.getInt("library")+rs.getInt("matriculation")+rs.getInt("medical")+rs.getInt("orientation")+
                    rs.getInt("sanitation")+rs.getInt("stdrecord")+rs.getInt("faculty");
            library_fees=rs.getInt("library");
            idcard_fees=rs.getInt("idcard");
            monthly_fees+=redevelopment_fees;
        }
        // Admission is added when this month's adm_fees status is 1, but the adm_status check
        // below can take it back out.
        if(adm_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);            
            rs.next();
            adm_fees=rs.getInt("addmition");
            monthly_fees+=adm_fees;
        }
        // students already admitted don't pay the admission fees again
        query="select status from adm_status where id="+stdid;
        rs=stmt.executeQuery(query);
        rs.next();
        int std_adm_stauts=rs.getInt("status");
        // Status 1 reverses the addition: a total of 6000 that included 1000 admission falls to
        // 5000, and adm_fees becomes 0, so the slip shows no admission fee.
        if(std_adm_stauts==1)
        {
            monthly_fees-=adm_fees;
            adm_fees=0;
        }
        System.out.print(exam_fees);
        // btn_calculate exists only from here on, which is why the calculate branch of
        // actionPerformed cannot fire before this method has run.
        btn_calculate=new JButton("Calculate Total Amount");
        btn_calculate.addActionListener(this);
        JLabel lbl_adm_fees=new JLabel("Admission  Fees:"+Integer.toString(adm_fees));
        lbl_tran_fees=new JLabel("Transport Fees:"+Integer.toString(transport_fees));
        lbl_exam_fees1=new JLabel("Exam Fees:"+Integer.toString(exam_fees));
        lbl_anual_fees=new JLabel("Anual Fees:"+Integer.toString(anual_fees));
        lbl_redevelopment_fees=new JLabel("Re-development Fees:"+Integer.toString(redevelopment_fees));
        lbl_monthly_fees=new JLabel("Total Fees:"+Integer.toString(monthly_fees));
        lbl_month_fees_value=new JLabel("Amount Payable :");
        lbl_amount_payable=new JLabel(Integer.toString(monthly_fees));
        txt_month_fees_value=new JTextField(10);
        lbl_fine=new JLabel("Fine");
        txt_fine=new JTextField(5);
        txt_fine.setText("0");
        // The amount field starts at fine 0 plus the total, so paying in full needs no typing.
        txt_month_fees_value.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
        total_fees_panel=new JPanel(new BorderLayout());
        // A GridLayout with 9 rows and 17 children lays them out in 2 columns, row by row.
        // lbl_empty, added after the total, fills the second cell of that row, which puts Fine and
        // its field on one row and the payable label and figure on the next.
        panel5=new JPanel(new GridLayout(9,1));
        panel5.setBorder(BorderFactory.createTitledBorder(null, "Fees", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel5.add(lbl_adm_fees);
        panel5.add(lbl_tution_fees);
        panel5.add(lbl_cmp_fees);
        panel5.add(lbl_lab_fees);
        panel5.add(lbl_games_fees);
        JLabel lbl_empty=new JLabel("");
        panel5.add(lbl_tran_fees);
        panel5.add(lbl_exam_fees1);
        panel5.add(lbl_anual_fees);
        panel5.add(lbl_redevelopment_fees);
        panel5.add(lbl_fees_cons);
        panel5.add(lbl_monthly_fees);
        panel5.add(lbl_empty);
        panel5.add(lbl_fine);
        panel5.add(txt_fine);
        JLabel lbl_amount=new JLabel("Enter Amount");
        panel5.add(lbl_month_fees_value);
        panel5.add(lbl_amount_payable);
        // panel2's 2 by 2 GridLayout receives five children, so it lays them out as 2 rows of 3.
        panel2.add(lbl_amount);
        panel2.add(txt_month_fees_value);
        panel2.add(pay_fees);
        panel2.add(btnCancel);
        panel2.add(btnPrint);
        panel5.add(btn_calculate);
        JPanel panel_std_info=new JPanel(new GridLayout(2,1));
        JPanel panel6=new JPanel();
        panel6.setBorder(BorderFactory.createTitledBorder(null, "Month", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        // The label captures the month when this window is built and does not follow later changes
        // to the combo.
        JLabel selected_month=new JLabel("Month: "+cmb_month.getSelectedItem()+"");
        panel6.add(selected_month);
        panel_std_info.add(panel1);
        panel_std_info.add(panel6);
        total_fees_panel.add(panel_std_info,BorderLayout.NORTH);
        total_fees_panel.add(panel5,BorderLayout.CENTER);
        total_fees_panel.add(panel2,BorderLayout.SOUTH);
        JPanel panel=new JPanel();
        panel.add(total_fees_panel);
        total_fees.add(panel);
        total_fees.setSize(200, 100);
        total_fees.setBounds(500,100,400,600);
        total_fees.setVisible(true);
        total_fees.setTitle("Total Fees");
        // The search window is hidden only after the Total Fees window is shown, so an exception
        // earlier in this method leaves it visible.
        search.setVisible(false);
    }
    
}
