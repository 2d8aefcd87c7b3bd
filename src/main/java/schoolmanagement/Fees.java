/*
 * Runs fee payment for one student. The constructor loads the student and fees rows for the given
 * id and opens a "Fees Payment" window with a month picker and three buttons. "Pay Fees" calls
 * monthly_fees, which totals the class's monthly charges, the add-ons flagged for that month and
 * transport, takes off the concession, and shows a "Total Fees" window. There actionPerformed
 * checks the fine and the amount, sets the month's flag column in the fees table, and passes the
 * amount left due to FeesDues and the breakdown to PrintFeesSlip. All queries share the inherited
 * stmt and rs, and the amounts that monthly_fees stores in fields are what a payment later sends
 * to the slip, so monthly_fees must run before paying.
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
 * One instance serves one student id. It holds the fee breakdown and is the single ActionListener
 * for every button it creates, so each click arrives in actionPerformed and is told apart by its
 * source.
 */
public class Fees extends jdbc implements ActionListener
{
    /**
     * monthly_fees is the month total from monthly_fees(), and both the calculate step and the
     * overpayment check add the fine to it. month_fees_due is monthly_fees plus fine minus the
     * amount entered. status holds the flag last read from a month column, where 1 means already
     * paid.
     */
    int monthly_fees,month_fees_due,status;
    String query;
    /**
     * Created with the object but empty until monthly_fees() fills it; Cancel hides this frame and
     * Print hands it on.
     */
    JFrame total_fees=new JFrame();
    /**
     * Order matters here. Combo index + 1 gives the month number used as month_id in the status
     * tables and as FeesDues' month argument. Each label in lower case is the name of that month's
     * flag column.
     */
    String[] month={"Jan","Feb","March","April","May","June","July","Aug","Sep","Oct","Nov","Dec"};
    JLabel std_name,std_class,lbl_month,fees_label,lbl_tution_fees,lbl_tran_fees,lbl_exam_fees1,lbl_lab_fees,lbl_cmp_fees,lbl_monthly_fees,lbl_anual_fees,lbl_games_fees,lbl_redevelopment_fees,lbl_amount_payable,lbl_month_fees_value,lbl_fine,lbl_fees_cons;
    JTextField txt_month_fees_value,txt_fine,txt_month;
    /**
     * Built from the month labels above; its selection is read when the total is worked out and
     * again when paying.
     */
    JComboBox cmb_month;
    String stdname,stdclass;
    /**
     * Read from the student row; every class query in monthly_fees selects by it.
     */
    int class_id;
    JPanel panel1,panel2,panel,panel3,panel4,total_fees_panel;
    JPanel panel5,panel6,panel_btn_fees;
    /**
     * btn_calculate stays null until monthly_fees() creates it. Comparing an event source with
     * null is simply false, so no click matches it before then.
     */
    JButton btnCancel,btnOk,pay_fees,btnPrint,btn_prev_year_fees,btn_current_year_fees,btn_month_fees,btn_calculate;
    /**
     * The first window, holding the month picker. It is hidden once a total is shown or another
     * fee screen opens.
     */
    JFrame search;
    String Class_id;
    int total_anual_fees;
    /**
     * tran_status and tran_area come from the student's transport row. If that row can't be read
     * they keep their earlier values, which are 0 and null for a new object.
     */
    int tran_status;
    String tran_area;
    int stdid;
    /**
     * Set equal to the student id, so the fees table is looked up with the same number as the
     * student table.
     */
    int fees_id;
    /**
     * The per-component amounts are filled by monthly_fees() and later passed as they are to
     * PrintFeesSlip. fine is set only once a payment passes every check. fees_due stays 0 when the
     * student has no fees row.
     */
    int fine,fees_due=0,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,adm_fees,library_fees,idcard_fees;
    /**
     * Concession taken from the fees row. It is subtracted from the base total, and a negative
     * value makes the pay step refuse the payment.
     */
    int fees_cons;
    /**
     * All the work happens during construction: two queries, building the widgets and showing the
     * window. An SQLException or IOException leaves the constructor before any window is shown.
     */
    Fees(int std_id)throws ClassNotFoundException, SQLException, IOException
    {
       stdid=std_id;
       fees_id=std_id;
       // The id is an int, so it enters the SQL text as plain digits.
       query="select * from student where std_id="+std_id+"";
       ResultSet rs=stmt.executeQuery(query);
       // The result of next() is not checked. With no matching student, the getString call below
       // throws SQLException and the constructor fails.
       rs.next();
       // These print to standard output with no separator or newline, so the name, class name and
       // id run together on one line.
       System.out.print(rs.getString("std_name"));
       System.out.print(rs.getString("class_name"));
       System.out.print(rs.getInt("class_id"));
       // The name and class are shown in labels and also kept in stdname and stdclass, which every
       // month payment passes to PrintFeesSlip.
       std_name= new JLabel("Student name: "+rs.getString("std_name"));
       std_class=new JLabel("Class:"+rs.getString("class_name"));
       stdname=rs.getString("std_name");
       stdclass=rs.getString("class_name");
       class_id=rs.getInt("class_id");
       lbl_month=new JLabel("Select  month ");
       fees_label=new JLabel();
       // A JComboBox built from an array starts with its first item selected, so
       // getSelectedIndex() is 0 to 11 and month numbers run from 1 to 12.
       cmb_month=new JComboBox(month);
       // Icons are read from paths relative to the working directory. A read error comes out of
       // the constructor as an IOException.
       ImageIcon cancel_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/cancel.png")));
       btnCancel=new JButton("Cancel",cancel_icon);
       ImageIcon print_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/print_document.png")));
       btnPrint=new JButton("Print Slip",print_icon);
       // Every button registers this same object, so one actionPerformed serves both windows.
       btnCancel.addActionListener(this);
       btnPrint.addActionListener(this);
       ImageIcon transaction_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/transaction.png")));
       pay_fees=new JButton("pay fees",transaction_icon);
       pay_fees.addActionListener(this);
       panel1=new JPanel(new GridLayout(2,1));
       // Unlike the student query, a missing fees row is allowed here: next() is tested and
       // fees_due simply stays 0.
       query="select * from fees where fees_id="+fees_id+"";
       rs=stmt.executeQuery(query);
       if(rs.next())
       {
          fees_due=rs.getInt("fees_due");
       }
       JLabel lbl_fees_due=new JLabel("Current Year Fees Due="+Integer.toString(fees_due));
       // Left-aligned flow with a 2-pixel horizontal gap and a 20-pixel vertical gap around the
       // month label and picker.
       panel3=new JPanel(new FlowLayout(FlowLayout.LEFT,2,20));
       panel_btn_fees=new JPanel();
       panel2=new JPanel(new GridLayout(2,2));
       panel2.setBorder(BorderFactory.createTitledBorder (null, "Pay Fees", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, null, new Color (204, 0, 0)));
       // Five rows: the student info, the month picker and the three fee buttons added below.
       panel4=new JPanel(new GridLayout(5,1));
       panel1.add(std_name);
       panel1.add(std_class);
       panel1.setBorder(BorderFactory.createTitledBorder (null, "Student Information", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, null, new Color (204, 0, 0)));
       panel3.add(lbl_month);
       panel3.add(cmb_month);
       panel3.setBorder(BorderFactory.createTitledBorder (null, "Month", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, null, new Color (204, 0, 0)));
       // Despite its label, this button only works out and shows the month's total. The pay_fees
       // button made above is the one that records a payment.
       btn_current_year_fees=new JButton("Pay Fees");
       btn_current_year_fees.addActionListener(this);
       // Opens the previous-year dues screen for this student.
       btn_prev_year_fees=new JButton("Pay Prev Year Fees Due");
       btn_prev_year_fees.addActionListener(this);
       // Opens the month dues screen for this student.
       btn_month_fees=new JButton("Pay Fees Dues");
       btn_month_fees.addActionListener(this);
       
       panel4.add(panel1);
       panel4.add(panel3);
       panel4.add(btn_current_year_fees);
       panel4.add(btn_month_fees);
       panel4.add(btn_prev_year_fees);
       // panel4 is first put into panel and then added to the frame. A Swing component has only
       // one parent, so the second add moves it and panel is left empty.
       panel=new JPanel();
       panel.add(panel4);
       search =new JFrame();
       search.add(panel4);
       
       // setBounds replaces the size set just before, so the window opens at 400 by 500 at (500,
       // 100).
       search.setSize(200,100); 
       search.setBounds(500, 100, 400, 500);
       search.setVisible(true);
       search.setTitle("Fees Payment");     
    }
    
    /**
     * Each branch compares the event source with one button. The tests are independent ifs, and
     * since a click has one source, only one branch does work. Number parsing is guarded by two
     * separate try blocks, one around calculate and one around pay.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // This local hides the field of the same name. Both hold stdid, so every month query is
        // keyed on the student id.
        int fees_id=stdid;
        if(ae.getSource()==btnCancel)
        {
            // Only the Total Fees window is hidden; nothing in this method shows the Fees Payment
            // window again.
            total_fees.setVisible(false);
        }
        if(ae.getSource()==btnPrint)
        {
            // The whole Total Fees frame, with its current amounts, is handed to PrintUIWindow.
            new PrintUIWindow(total_fees);
        }
        try
        {
        if(ae.getSource()==btn_calculate)
        {
            // An empty fine is caught by this check. Text that isn't an integer reaches parseInt
            // and ends in the catch below.
            if(txt_fine.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null, "Please enter the fine.");
            }
            else
            {
                // Amount payable is the fine plus the month total, written to both the label and
                // the amount field. For example, a fine of 50 on a total of 1200 shows 1250 in
                // each, replacing any amount typed earlier.
                lbl_amount_payable.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
                txt_month_fees_value.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
            }
        }
        }
        catch(NumberFormatException ex)
        {
            // Only the calculate branch is inside this try, so this message always refers to the
            // fine field.
            JOptionPane.showMessageDialog(null, "Fine should be number");
        }
        // Opens the previous-year screen and hides the month window. If that constructor throws,
        // the error is only logged and the month window stays visible.
        if(ae.getSource()==btn_prev_year_fees)
        {
            try 
            {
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
        // Same pattern for the month dues screen: the month window is hidden only after
        // MonthFeesDue was built without an exception.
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
            // Combo index 0 (Jan) gives month 1, which becomes month_id in monthly_fees' status
            // queries.
            int month=cmb_month.getSelectedIndex()+1;
            try {
                // On SQLException the total window is not completed. Hiding the month window is
                // monthly_fees' last step, so that window stays up.
                monthly_fees(month);
            } catch (SQLException ex) {
                Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        try
        {
        if(ae.getSource()==pay_fees)
        {
           // The checks run in order and the first one that fails shows its message; nothing is
           // written until all of them pass. Non-numeric text in either field makes parseInt throw
           // NumberFormatException, which is caught at the end of this method.
           if(txt_month_fees_value.getText().equals(""))
           {
               JOptionPane.showMessageDialog(null,"Please enter Total Amount");
           }
           else if(txt_fine.getText().equals(""))
           {
              JOptionPane.showMessageDialog(null, "Please enter the fine.");
           } 
           else if((fees_cons<0 || (Integer.parseInt(txt_month_fees_value.getText())<0)))
           {
               JOptionPane.showMessageDialog(null,"Please enter correct fees.");
           }
           else if(fees_cons==0 && Integer.parseInt(txt_month_fees_value.getText())==0)
           {
               JOptionPane.showMessageDialog(null,"Please enter correct fees.");
           }
           else if(Integer.parseInt(txt_fine.getText())<0)
           {
               JOptionPane.showMessageDialog(null,"Please enter correct fine.");
           }
           else if(Integer.parseInt(txt_month_fees_value.getText())>monthly_fees+Integer.parseInt(txt_fine.getText()))
           {
               JOptionPane.showMessageDialog(null,"Less fees required. Please enter correct fees.");
           }
           else
           {
               fine=Integer.parseInt(txt_fine.getText());
               // The part left unpaid. A total of 1200, a fine of 50 and an amount of 1000 give a
               // due of 250, while paying exactly 1250 gives 0. The overpayment check above keeps
               // this at 0 or more.
               month_fees_due=monthly_fees+fine-Integer.parseInt(txt_month_fees_value.getText());
               // The month is read again from the combo. The combo sits in the hidden Fees Payment
               // window, so in this flow it is still the month whose total was worked out.
               int month=cmb_month.getSelectedIndex()+1;
                // The twelve month blocks are the same apart from the column name and the message
                // text. The column is picked by combo index + 1, so a change to one block has to
                // be repeated in the other eleven. Each column name is the combo label in lower
                // case.
                if(month==1)
                   {
                       // The month's flag column is read first so that a month already marked 1 is
                       // not charged again.
                       query="select jan from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           // If the fees row is missing, getInt throws and the catch only logs it.
                           // status then keeps whatever it held before, which is 0 for a new
                           // object.
                           rs.next();
                           status=rs.getInt("jan");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       // Only the value 1 counts as paid; every other value goes on to the payment
                       // path.
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of jan is already paid");
                       }
                       else
                       {
                           // The month is flagged paid before the due record and the slip are
                           // made, all in one transaction: if FeesDues or PrintFeesSlip throws,
                           // the month flag and the dues are undone and the user is told.
                           query="update fees set jan=1 where fees_id="+fees_id+"";
                           // Auto-commit is switched off on the statement's connection, so the
                           // flag update waits for the commit below.
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               // FeesDues receives the month number (1 for Jan), the due worked
                               // out above and the fine.
                               new FeesDues(stdid,month,month_fees_due,fine);
                               // The slip gets the combo item itself (the label, such as "Jan")
                               // and the component amounts stored by monthly_fees, so it prints
                               // the breakdown of the last total shown.
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               // The commit is reached only if both constructors above returned
                               // normally. The success message comes after it, so it appears only
                               // once the commit has returned.
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of jan is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   // Each catch logs the exception and then calls paymentFailed,
                                   // which shows its message to the user.
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               // endTransaction runs on every exit from the try, whether it
                               // succeeded or failed. On failure, paymentFailed has already called
                               // it once.
                               endTransaction();
                           }
                       }
                   }
                // Combo index 1 (Feb) lands here. The steps match the January block, using the
                // column feb.
                if(month==2)
                   {
                       query="select feb from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("feb");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of feb is already paid");
                       }
                       else
                       {
                           // The feb flag is written only after the read above found a value other
                           // than 1.
                           query="update fees set feb=1 where fees_id="+fees_id+"";
                           try {
                                stmt.getConnection().setAutoCommit(false);
                                stmt.execute(query);
                                new FeesDues(stdid,month,month_fees_due,fine);
                                new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                                stmt.getConnection().commit();
                                JOptionPane.showMessageDialog(null, "Fees of feb is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                                endTransaction();
                           }
                       }
                   }
                // March is stored under the full word march, the lower-cased combo label, not a
                // three-letter form.
                if(month==3)
                   {
                       query="select march from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("march");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of march is already paid");
                       }
                       else
                       {
                           query="update fees set march=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of march is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // Month 4 from combo index 3, label April, column april.
                if(month==4)
                   {
                       query="select april from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("april");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of april is already paid");
                       }
                       else
                       {
                           query="update fees set april=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of april is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // Month 5, label May, column may.
                if(month==5)
                   {
                       query="select may from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("may");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of may is already paid");
                       }
                       else
                       {
                           query="update fees set may=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of may is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // Month 6 uses the full word june, as its label does.
                if(month==6)
                   {
                       query="select june from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("june");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of june is already paid");
                       }
                       else
                       {
                           query="update fees set june=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of june is successfully paid with month fees due: "+month_fees_due);
                           }   catch (SQLException ex) {
                                   Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                                   paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // Month 7 uses the full word july.
                if(month==7)
                   {
                       query="select july from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("july");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of july is already paid");
                       }
                       else
                       {
                           query="update fees set july=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of july is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // From August on, the labels and columns return to three letters: aug.
                if(month==8)
                   {
                       query="select aug from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("aug");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of aug is already paid");
                       }
                       else
                       {
                           query="update fees set aug=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of aug is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
                // Month 9 from combo index 8, column sep.
                if(month==9)
                   {
                       query="select sep from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("sep");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of sep is already paid");
                       }
                       else
                       {
                           query="update fees set sep=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of sep is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
               // Month 10 from combo index 9, label Oct, column oct.
               if(month==10)
                   {
                       query="select oct from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("oct");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of oct is already paid");
                       }
                       else
                       {
                           query="update fees set oct=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of oct is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
               // Month 11, column nov.
               if(month==11)
                   {
                       query="select nov from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("nov");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of nov is already paid");
                       }
                       else
                       {
                           query="update fees set nov=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of nov is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   }
               // The last month: index 11, label Dec, column dec. The combo yields only 1 to 12,
               // so every selection matches exactly one block.
               if(month==12)
                   {
                       query="select dec from fees where fees_id="+fees_id+"";
                       try {
                           rs=stmt.executeQuery(query);
                           rs.next();
                           status=rs.getInt("dec");
                       } catch (SQLException ex) {
                           Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                       }
                       if(status==1)
                       {
                           JOptionPane.showMessageDialog(null, "Fees of dec is already paid");
                       }
                       else
                       {
                           query="update fees set dec=1 where fees_id="+fees_id+"";
                           try {
                               stmt.getConnection().setAutoCommit(false);
                               stmt.execute(query);
                               new FeesDues(stdid,month,month_fees_due,fine);
                               new PrintFeesSlip(stdid,stdname,stdclass,cmb_month.getSelectedItem(),adm_fees,tution,computer,lab,games,exam_fees,anual_fees,redevelopment_fees,transport_fees,consesion,fine,month_fees_due,library_fees,idcard_fees);
                               stmt.getConnection().commit();
                               JOptionPane.showMessageDialog(null, "Fees of dec is successfully paid with month fees due: "+month_fees_due);
                           } catch (SQLException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (ClassNotFoundException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (IOException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrintException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (PrinterException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (InterruptedException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } catch (DocumentException ex) {
                               Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
                               paymentFailed(ex);
                           } finally {
                               endTransaction();
                           }
                       }
                   } 
           }
        }
        }
        catch(NumberFormatException ex)
        {
            // Reached when the amount or the fine isn't an integer during the checks. All of that
            // parsing happens before a month block's update, so nothing has been written when this
            // message appears.
            JOptionPane.showMessageDialog(null, "Fine And Fees Amount should be number");
        }
    }
    // A step of a payment failed: its writes are undone and the user is told.
    void paymentFailed(Exception ex)
    {
        // Called from every catch around a month payment. If ex.getMessage() is null, string
        // concatenation shows the word null after the colon.
        endTransaction();
        JOptionPane.showMessageDialog(null, "Fees could not be paid: " + ex.getMessage());
    }
    // Works out the fees for the given month and shows them in the "Total Fees" window
    void monthly_fees(int month_id) throws SQLException
    {
        // Each status table is read by month_id, and a fees_status of 1 turns that charge on for
        // the month (transport works the other way, below). next() is not checked, so a missing
        // month row makes getInt throw SQLException out of this method before any window is built.
        query="select fees_status from exam_fees where month_id="+month_id;
        rs=stmt.executeQuery(query);
        rs.next();
        int exam_fees_status=rs.getInt("fees_status");
        // Progress markers printed to standard output with no newline.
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
        // This read has its own try so that a student without a transport row still gets a total;
        // tran_status and tran_area then keep their earlier values.
        query="select * from transport where std_id="+stdid+"";
        try {
            rs=stmt.executeQuery(query);
            rs.next();
            tran_status=rs.getInt("status");
            tran_area=rs.getString("tran_area");
        } catch (SQLException ex) {
            Logger.getLogger(Fees.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.print("check3");
        query="select * from class where class_id="+class_id;
        rs=stmt.executeQuery(query);
        rs.next();
        // The base of the month total is tuition, computer, lab and games from the class row, for
        // example 800 + 200 + 100 + 100 = 1200.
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
        // The concession comes off the base before any add-on: 1200 - 150 = 1050.
        monthly_fees-=rs.getInt("fees_cons");
        fees_cons=rs.getInt("fees_cons");
        lbl_fees_cons=new JLabel("Fees Consession:"+rs.getInt("fees_cons"));
        consesion=rs.getInt("fees_cons");
        // These are reset on every call so that an add-on that doesn't apply this month shows and
        // prints as 0 rather than a value from an earlier call.
        exam_fees=0;
        anual_fees=0;
        transport_fees=0;
        redevelopment_fees=0;
        // Transport is charged when the student's transport status is 1 and the month's tran_month
        // status is 0, the opposite sense from the other tables. For example, 1050 + 300 = 1350.
        if(tran_status==1 && tran_month_status==0)
        {
            // The fee is looked up by area name, using the tran_area read from the student's
            // transport row.
            query="select tran_fees from tran_area where area_name='"+tran_area+"'";
            rs=stmt.executeQuery(query);
            rs.next();
            transport_fees=rs.getInt("tran_fees");
            monthly_fees+=transport_fees;
        }
        if(exam_fees_status==1)
        {
            // The class row is read again because rs now holds the fees row. The annual,
            // redevelopment and admission branches re-read it for the same reason.
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            exam_fees=rs.getInt("exam_fees");
            // In an exam month with exam_fees of 400, 1350 becomes 1750.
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
        // library_fees and idcard_fees are nonzero only in redevelopment months. They are also
        // part of the redevelopment sum below and are kept separately only for the slip.
        library_fees=0;
        idcard_fees=0;
        if(redevelopment_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            // Twelve class columns are added together into one redevelopment charge, shown on a
            // single label.
            redevelopment_fees=rs.getInt("caution")+rs.getInt("development")+rs.getInt("processing")+rs.getInt("internet")+rs.getInt("idcard")+rs.getInt("library")+rs.getInt("matriculation")+rs.getInt("medical")+rs.getInt("orientation")+rs.getInt("sanitation")+rs.getInt("stdrecord")+rs.getInt("faculty");
            library_fees=rs.getInt("library");
            idcard_fees=rs.getInt("idcard");
            monthly_fees+=redevelopment_fees;
        }
        // The admission amount is set only in a flagged month. Otherwise adm_fees keeps its
        // earlier value, which is 0 for a new object.
        if(adm_fees_status==1)
        {
            query="select * from class where class_id="+class_id;
            rs=stmt.executeQuery(query);
            rs.next();
            adm_fees=rs.getInt("addmition");
            monthly_fees+=adm_fees;
        }        
        // When the student's adm_status is 1, the admission amount is taken back out and set to 0.
        // For example, with 2000 added above, the total drops by 2000 and the slip shows 0. A
        // missing status row makes getInt throw.
        query="select status from adm_status where id="+stdid;
        rs=stmt.executeQuery(query);
        rs.next();
        int std_adm_stauts=rs.getInt("status");
        if(std_adm_stauts==1)
        {
            monthly_fees-=adm_fees;
            adm_fees=0;
            System.out.println(adm_fees);
        }
        System.out.print(exam_fees);
        // A new button with its own listener is made on each call, and actionPerformed compares
        // against the one currently held in the field.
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
        // The fine starts at "0", so the amount field opens at the full total, for example 1750.
        txt_fine.setText("0");
        txt_month_fees_value.setText(Integer.toString(Integer.parseInt(txt_fine.getText())+monthly_fees));
        total_fees_panel=new JPanel(new BorderLayout());
        // Nine rows are set but seventeen components are added, so GridLayout uses two columns (17
        // / 9 rounded up) and fills them row by row.
        panel5=new JPanel(new GridLayout(9,1));
        panel5.setBorder(BorderFactory.createTitledBorder (null, "Fees", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, null, new Color (204, 0, 0)));
        panel5.add(lbl_adm_fees);
        panel5.add(lbl_tution_fees);
        panel5.add(lbl_cmp_fees);
        panel5.add(lbl_lab_fees);
        panel5.add(lbl_games_fees);
        // An empty label that serves as a blank cell in the grid.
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
        // panel2 was made with a 2 by 2 grid and now gets five components, so GridLayout makes
        // three columns (5 / 2 rounded up).
        panel2.add(lbl_amount);
        panel2.add(txt_month_fees_value);
        panel2.add(pay_fees);
        panel2.add(btnCancel);
        panel2.add(btnPrint);
        panel5.add(btn_calculate);
        JPanel panel_std_info=new JPanel(new GridLayout(2,1));
        // This local hides the field panel6; the field itself is not assigned here.
        JPanel panel6=new JPanel();
        panel6.setBorder(BorderFactory.createTitledBorder (null, "Month", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, null, new Color (204, 0, 0)));
        // The month shown here is the combo selection at the time the total is worked out, the
        // same item later passed to the slip.
        JLabel selected_month=new JLabel("Month: "+cmb_month.getSelectedItem()+"");
        panel6.add(selected_month);
        // panel1, the student info, moves here from the Fees Payment window, because a component
        // can sit in only one container.
        panel_std_info.add(panel1);
        panel_std_info.add(panel6);
        total_fees_panel.add(panel_std_info,BorderLayout.NORTH);
        total_fees_panel.add(panel5,BorderLayout.CENTER);
        total_fees_panel.add(panel2,BorderLayout.SOUTH);
        // Another local that hides the field named panel; it wraps the whole total panel for the
        // frame.
        JPanel panel=new JPanel();
        panel.add(total_fees_panel);
        // total_fees is the frame created with the object, and it receives its content here.
        total_fees.add(panel);
       // setBounds overrides setSize, so the window opens at 400 by 600 at (500, 100).
       total_fees.setSize(200,100); 
       total_fees.setBounds(500, 100, 400, 600);
       total_fees.setVisible(true);
       total_fees.setTitle("Total Fees");
       // The Fees Payment window is hidden only after the total window is up, so an exception at
       // any earlier step leaves it showing.
       search.setVisible(false);   
    }
}
