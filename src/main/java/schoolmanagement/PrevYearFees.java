/*
 * Lets a user pay off part or all of a student's previous-year fees. The constructor loads the
 * student's name and class and the PREV_YEAR_FEES value from the fees row whose fees_id equals the
 * student id, shows them, and hooks the Pay Fees button to actionPerformed. A click re-reads the
 * outstanding amount, rejects a payment that is too large or negative, stores the remainder, and
 * records the payment through a new Transaction before hiding the window. State is shared through
 * the stmt and rs inherited from jdbc.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PrevYearFees extends jdbc implements ActionListener {
    String query;
    JFrame prevyearfees;
    JLabel lbl_std_name,lbl_std_class,lbl_prev_year_fees,lbl_pay_fees;
    JTextField txt_prev_year_fees;
    JButton btn_prev_year_fees;
    JPanel prev_year_fees_panel;
    int prev_year_fees,stdid;
    
    PrevYearFees(int std_id)throws ClassNotFoundException, SQLException{
        stdid=std_id;
        query="select * from student where std_id="+std_id;
        ResultSet rs= stmt.executeQuery(query);rs.next();
        lbl_std_name=new JLabel("Student Name: "+rs.getString("std_name"));
        lbl_std_class=new JLabel("Student Class:"+rs.getString("class_name"));
        // The fees table uses the student id as its key, so this is the same row that
        // actionPerformed later reads and updates.
        query="select * from fees where fees_id="+std_id+"";
        rs=stmt.executeQuery(query);rs.next();
        // This local value only feeds the label, and the field prev_year_fees stays unset until
        // the first click.
        int prev_year_fees_due=rs.getInt("PREV_YEAR_FEES");
        lbl_prev_year_fees=new JLabel("Prev Year Fees: "+prev_year_fees_due);
        lbl_pay_fees=new JLabel("Enter Fees: ");
        
        
        txt_prev_year_fees=new JTextField(10);
        btn_prev_year_fees=new JButton("Pay Fees");
        btn_prev_year_fees.addActionListener(this);
        
        prev_year_fees_panel=new JPanel(new GridLayout(2,1));
        JPanel panel1=new JPanel(new GridLayout(3,1));
        panel1.add(lbl_std_name);
        panel1.add(lbl_std_class);
        panel1.add(lbl_prev_year_fees);
        
        
        JPanel panel2=new JPanel();
        panel2.add(lbl_pay_fees);
        panel2.add(txt_prev_year_fees);
        panel2.add(btn_prev_year_fees);
                
        prev_year_fees_panel.add(panel1);
        prev_year_fees_panel.add(panel2);
        
        prevyearfees=new JFrame();
        prevyearfees.add(prev_year_fees_panel);
        prevyearfees.setSize(200, 100);
        prevyearfees.setBounds(500,100,400, 500);
        prevyearfees.setVisible(true);
        prevyearfees.setTitle("Prev Year Fees Payment");
        
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource()==btn_prev_year_fees){
            query="select * from fees where fees_id="+stdid+"";
                try {
                    // The balance is read at click time, so it reflects payments made since the
                    // window opened. If the read throws, the previous field value is kept, which
                    // is 0 before any successful read.
                    rs=stmt.executeQuery(query);
                    rs.next();
                    prev_year_fees=rs.getInt("PREV_YEAR_FEES");
                } catch (SQLException ex) {
                    Logger.getLogger(PrevYearFees.class.getName()).log(Level.SEVERE, null, ex);
                }
            if(prev_year_fees<=0){
                    JOptionPane.showMessageDialog(null, "No Prev Year Fees Dues");
                }else{
                // A payment larger than the amount due, or below 0, is rejected. An equal payment
                // is allowed and leaves 0.
                if(prev_year_fees<Integer.parseInt(txt_prev_year_fees.getText())){
                    JOptionPane.showMessageDialog(null, "Less Fees is required to pay prev year fees");
                }else if(Integer.parseInt(txt_prev_year_fees.getText())<0){
                    JOptionPane.showMessageDialog(null, "Please enter correct fees.");
                }else{
                    // Example: with 1200 outstanding and 1000 typed, 200 is written back. Typing
                    // 1300 was rejected above.
                    prev_year_fees=(prev_year_fees-Integer.parseInt(txt_prev_year_fees.getText()));
                    // Only prev_year_fees changes, and month_fees_due in the same row is left as
                    // it was.
                    query="update fees set prev_year_fees="+prev_year_fees+" where fees_id="+stdid+"";
                    try {
                        stmt.execute(query);
                        query="select * from student where std_id="+stdid+"";
                        rs=stmt.executeQuery(query);
                        rs.next();
                        // The student row is fetched again for the name and class passed to
                        // Transaction, along with the paid amount and 0. If this step throws, the
                        // reduced balance is already stored, but the window stays open and no
                        // success dialog appears.
                        new Transaction(stdid,rs.getString("std_name"),rs.getString("class_name"),Integer.parseInt(txt_prev_year_fees.getText()),0);
                        JOptionPane.showMessageDialog(null, "Fees "+txt_prev_year_fees.getText()+" Successfully Paid");
                        prevyearfees.setVisible(false);
                    } catch (SQLException ex) {
                        Logger.getLogger(PrevYearFees.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (ClassNotFoundException ex) {
                        Logger.getLogger(PrevYearFees.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (InterruptedException ex) {
                        Logger.getLogger(PrevYearFees.class.getName()).log(Level.SEVERE, null, ex);
                    } 
                    
                    
                }
            }
                
        }
    }
    
}
