/*
 * Opens a "CCE REPORT CARD" window where a student ID, a term choice and a session are entered,
 * then routes each button press to another window. actionPerformed checks the event source: OK and
 * Print Marksheet both need a non-empty ID that StudentExist finds in the result table, then open
 * a term, co-scholastic or marksheet view chosen by the term combo's index. Add Subject and Delete
 * Subject open their windows with no ID check. The query, rs and stmt fields are shared between
 * StudentExist and the inherited members.
 */
package schoolmanagement;

import com.itextpdf.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CCEInterface extends jdbc implements ActionListener{
	JFrame cce;
	JPanel cce_panel1,panel,panel1,panel2,panel3;
	JComboBox cmb_cce,cmb_session;
	JButton ok;
	JTextField txt_std_id;
	JLabel lbl_std_id;
	JButton btn_add_subject,btn_delete_subject;
	JButton btn_print_marksheet;
	String query,sub_name;
	String session[]=new String[50];
	int stdid;
	Object session1;
	CCEInterface() throws ClassNotFoundException,SQLException {
		// Fills all 50 session labels as consecutive year pairs: index 0 gives "2010-2011" and
		// index 49 gives "2059-2060".
		for(int i=0;i<session.length;i++){
			session[i]=Integer.toString(2010+i)+"-"+Integer.toString(2010+i+1);
		}
		//student id field and term selection
		panel=new JPanel(new BorderLayout());
		txt_std_id=new JTextField(10);
		lbl_std_id=new JLabel("Enter Student ID");
		String[] term={"Term1","Term2","Student Profile & Co-Scholastic"};
		cmb_cce=new JComboBox(term);
		cmb_session=new JComboBox(session);
		ok=new JButton("OK");
		ok.addActionListener(this);
		panel1=new JPanel ();
		panel1.add(lbl_std_id);
		panel1.add(txt_std_id);
		panel1.add(cmb_cce);
		panel1.add(cmb_session);
		panel1.add(ok);
		btn_add_subject=new JButton("Add Subject");
		btn_add_subject.addActionListener(this);
		btn_delete_subject=new JButton("Delete Subject");
		btn_delete_subject.addActionListener(this);
		btn_print_marksheet=new JButton("Print Marksheet");
		btn_print_marksheet.addActionListener(this);
		panel2=new JPanel(new GridLayout(1,3));									//add subject, delete subject, print marksheet
		panel2.add(btn_add_subject);
		panel2.add(btn_delete_subject);
		panel2.add(btn_print_marksheet);

		panel3=new JPanel();
		// The button row sits in the North slot, above the ID, term and session row in Center.
		panel.add(panel1,"Center");
		panel.add(panel2,"North");
		panel3.add(panel);
		cce=new JFrame();
		cce.add(panel3);
		cce.setTitle("CCE REPORT CARD ");
		cce.setBounds(300, 100, 700, 400);
		cce.setVisible(true);
	}
	@Override
	public void actionPerformed(ActionEvent ae){
		// An SQLException from StudentExist reaches the outer catch, and so does an ID that does
		// not parse as an int.
		try{
			if(ae.getSource()==btn_print_marksheet){
				if(txt_std_id.getText().equals(""))
					JOptionPane.showMessageDialog(null, "Enter Student ID.");
				else{
					// A zero count already showed a "does not Exit" message inside StudentExist,
					// so no else branch is needed here.
					if(StudentExist()!=0){
						try {
							// Only indexes 0 and 1 open a marksheet; choosing "Student Profile &
							// Co-Scholastic" (index 2) and pressing Print does nothing.
							if(cmb_cce.getSelectedIndex()==0)
							new MarkSheetTerm1(Integer.parseInt(txt_std_id.getText()));
							if(cmb_cce.getSelectedIndex()==1)
							new MarkSheet(Integer.parseInt(txt_std_id.getText()));
						} catch (ClassNotFoundException ex) {
							Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
						} catch (SQLException ex) {
							Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
						} catch (IOException ex) {
							Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
						} catch (DocumentException ex) {
							Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
						}//catch
					}//if studentExist
				}//else
			}//if
			if(ae.getSource()==ok){
				if(txt_std_id.getText().equals(""))
					JOptionPane.showMessageDialog(null, "Enter Student ID.");
				else{
					if(StudentExist()!=0){
						stdid=Integer.parseInt(txt_std_id.getText());
						// The session is passed on as the selected item object, for example the
						// string "2012-2013".
						session1 = cmb_session.getSelectedItem();
						if(cmb_cce.getSelectedIndex()==0){
							try {
								new term1(stdid,session1);
							} catch (ClassNotFoundException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							} catch (SQLException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							}
						}//terms1
						if(cmb_cce.getSelectedIndex()==1){
							try {
								new term2(stdid,session1);
							} catch (ClassNotFoundException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							} catch (SQLException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							}
						}//term2
						if(cmb_cce.getSelectedIndex()==2){

							try {
								// Unlike the term views, the co-scholastic view receives only the
								// student ID and no session.
								new Coscholastic(stdid);
							} catch (ClassNotFoundException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							} catch (SQLException ex) {
								Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
							}
						}
					}
				}//else
			}//if
		}//try
		catch(SQLException ex)
		{
			Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE,null,ex);
		}
		catch(NumberFormatException ex)
		{
			// A non-numeric ID gets the same wording as an ID with no result rows, so the user
			// sees both cases as a missing student.
			JOptionPane.showMessageDialog(null, "Student with Student ID "+txt_std_id.getText()+" does not Exit.");
		}
		// These two checks sit outside the try, so they run for their own buttons even when no
		// student ID has been entered.
		if(ae.getSource()==btn_add_subject)
		{
			try {
				new AddSubject();
			} catch (ClassNotFoundException ex) {
				Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
			} catch (SQLException ex) {
				Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
		if(ae.getSource()==btn_delete_subject)
		{
			try {
				new DeleteSubject();
			} catch (ClassNotFoundException ex) {
				Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
			} catch (SQLException ex) {
				Logger.getLogger(CCEInterface.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}//action()
	int StudentExist() throws SQLException{
		int count=0;
		// The text is parsed as an int before it is joined into the SQL, so a non-numeric entry
		// throws NumberFormatException before any query runs.
		query="select count(1) from result where std_id="+Integer.parseInt(txt_std_id.getText());
		rs=stmt.executeQuery(query);
		// A count query always returns exactly one row, so a single next() positions rs on it and
		// column 1 holds the count.
		rs.next();
		count=rs.getInt(1);
		if(count==0)
			JOptionPane.showMessageDialog(null, "Student with Student ID "+txt_std_id.getText()+" does not Exit.");
		return count;
	}
}
