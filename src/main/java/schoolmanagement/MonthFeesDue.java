/*
 * Lets a user pay part or all of a student's monthly fees due. The constructor reads the student
 * row by std_id and the fees row whose fees_id is that same id, shows the name, class and amount
 * due, and wires the Pay Fees button to actionPerformed. On a click, the amount due is read again
 * and the typed payment is checked against it. The reduced amount is then written back and a
 * Transaction is created for the sum paid before the window is hidden. Every query goes through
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

public class MonthFeesDue extends jdbc implements ActionListener {
    String query;
    JFrame monthfeesdue;
    JLabel lbl_std_name,lbl_std_class,lbl_month_fees_due,lbl_pay_fees;
    JTextField txt_month_fees_due;
    JButton btn_month_fees_due;
    JPanel month_fees_due_panel;
    int month_fees_due,stdid;
    
    MonthFeesDue(int std_id)throws ClassNotFoundException, SQLException{
        stdid=std_id;
        query="select * from student where std_id="+std_id;
        ResultSet rs= stmt.executeQuery(query);rs.next();
        
        lbl_std_name=new JLabel("Student Name: "+rs.getString("std_name"));
        lbl_std_class=new JLabel("Student Class:"+rs.getString("class_name"));
        // Fees rows are looked up by the student id itself, so a student's fees_id must equal
        // their std_id.
        query="select * from fees where fees_id="+std_id+"";
        rs=stmt.executeQuery(query);rs.next();
        // The amount on the label is fixed when the window opens, while each click's check uses a
        // fresh read from the table.
        int month_fees_due=rs.getInt("MONTH_FEES_DUE");
        lbl_month_fees_due=new JLabel("Month Fees Due: "+month_fees_due);
        lbl_pay_fees=new JLabel("Enter Fees: ");
        
        txt_month_fees_due=new JTextField(10);
        btn_month_fees_due=new JButton("Pay Fees");
        btn_month_fees_due.addActionListener(this);
        
        month_fees_due_panel=new JPanel(new GridLayout(2,1));
        JPanel panel1=new JPanel(new GridLayout(3,1));
        panel1.add(lbl_std_name);
        panel1.add(lbl_std_class);
        panel1.add(lbl_month_fees_due);
        
        JPanel panel2=new JPanel();
        panel2.add(lbl_pay_fees);
        panel2.add(txt_month_fees_due);
        panel2.add(btn_month_fees_due);
                
        month_fees_due_panel.add(panel1);
        month_fees_due_panel.add(panel2);
        
        monthfeesdue=new JFrame();
        monthfeesdue.add(month_fees_due_panel);
        monthfeesdue.setSize(200, 100);
        monthfeesdue.setBounds(500,100,400, 500);
        monthfeesdue.setVisible(true);
        monthfeesdue.setTitle("Month Fees Due Payment");
        
        
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource()==btn_month_fees_due){
            query="select * from fees where fees_id="+stdid+"";
                try {
                    // If this read fails, month_fees_due keeps its value from an earlier click, or
                    // 0 on the first click, and 0 leads to the no-dues message.
                    rs=stmt.executeQuery(query);
                    rs.next();
                    month_fees_due=rs.getInt("MONTH_FEES_DUE");
                } catch (SQLException ex) {
                    Logger.getLogger(PrevYearFees.class.getName()).log(Level.SEVERE, null, ex);
                }
            if(month_fees_due<=0){
                    JOptionPane.showMessageDialog(null, "No Monthly Fees Dues");
                }else{
                // A payment larger than the amount due, or below 0, is rejected. An equal payment
                // is allowed and leaves 0.
                if(month_fees_due<Integer.parseInt(txt_month_fees_due.getText())){
                    JOptionPane.showMessageDialog(null, "Less Fees is required to Total Monthly fees Due");
                }else if(Integer.parseInt(txt_month_fees_due.getText())<0){
                    JOptionPane.showMessageDialog(null, "Please enter correct fees.");
                }else{
                    // Example: with 500 due and 200 typed, 300 is stored, and a later click then
                    // reads 300 from the table.
                    month_fees_due=(month_fees_due-Integer.parseInt(txt_month_fees_due.getText()));
                    query="update fees set month_fees_due="+month_fees_due+" where fees_id="+stdid+"";
                    try {
                        stmt.execute(query);
                        query="select * from student where std_id="+stdid+"";
                        rs=stmt.executeQuery(query);
                        rs.next();
                        // The Transaction receives the student id, name, class, the amount just
                        // paid and 0. The fees row is already updated by this point, so an
                        // exception here leaves the new amount stored without a Transaction or a
                        // success message.
                        new Transaction(stdid,rs.getString("std_name"),rs.getString("class_name"),Integer.parseInt(txt_month_fees_due.getText()),0);
                        JOptionPane.showMessageDialog(null, "Fees "+txt_month_fees_due.getText()+" Successfully Paid");
                        monthfeesdue.setVisible(false);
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
