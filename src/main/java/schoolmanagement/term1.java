/*
 * Edits one student's first-term marks for every subject, stored in result rows with class_id 1.
 * The constructor counts the subjects and builds, for each one, a row of FA1, FA2 and SA1 fields
 * plus an N/Y combo box. It fills them from the student's result rows in sub_id order. The button
 * handler writes each subject's marks, their sums, the session text and the combo choice back in a
 * single transaction. It commits at the end and rolls back through endTransaction on failure.
 */
package schoolmanagement;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class term1 extends jdbc implements ActionListener
{
    javax.swing.JFrame Term1;
    JPanel term1_panel1,panel;
    JTextField txt_fa1[],txt_fa2[],txt_sa1[];
    JButton update_marks_term1;
    JLabel lbl_sub_name[],lbl_sub,lbl_fa1,lbl_fa2,lbl_sa1,lbl_upgrade_grade;
    JTextField txt_std_id;
    String query,sub_name;
    int sub_id[],count,std_id,i;
    String session1;
    JComboBox cmb_upgrade_grade[];
    
    term1(int stdid, Object session) throws ClassNotFoundException, SQLException
    {
        std_id=stdid;
        // The session argument must be a String at run time; any other type makes this cast throw
        // ClassCastException.
        session1=(String)session;
        query="select count(1) from subject";
        rs = stmt.executeQuery(query);
        rs.next();
        count = rs.getInt(1);
        System.out.print(count);
        
        update_marks_term1=new JButton("Update Marks");
        update_marks_term1.addActionListener(this);
        txt_fa1=new JTextField[count];
        txt_fa2=new JTextField[count];
        txt_sa1=new JTextField[count];
        lbl_sub_name=new JLabel[count];
        cmb_upgrade_grade=new JComboBox[count];
        
        lbl_sub=new JLabel("SUBJECT");
        lbl_fa1=new JLabel("    FA1(10)");
        lbl_fa2=new JLabel("    FA2(10)");
        lbl_sa1=new JLabel("    SA1(30)");
        lbl_upgrade_grade=new JLabel("Upgraded Marks");
        
        sub_id=new int[count];
        // With a non-zero row count, GridLayout ignores the column argument and derives the
        // columns from the number of components; the header and each subject row add five
        // components, so the grid shows five columns over count+1 rows.
        term1_panel1=new JPanel(new GridLayout(count+1,4));
        
        term1_panel1.add(lbl_sub);
        term1_panel1.add(lbl_fa1);
        term1_panel1.add(lbl_fa2);
        term1_panel1.add(lbl_sa1);
        term1_panel1.add(lbl_upgrade_grade);
        
        
        query="select * from subject order by sub_id";
        rs = stmt.executeQuery(query);
        for(i=0; i<count;i++)
        {
            rs.next();
            
            sub_name = rs.getString("subject_name");
            
            lbl_sub_name[i]=new JLabel(sub_name);
            sub_id[i] = rs.getInt("sub_id");
            System.out.println(sub_id[i]);
            
            txt_fa1[i]=new JTextField(5);
            txt_fa2[i]=new JTextField(5);
            txt_sa1[i]=new JTextField(5);
            
            cmb_upgrade_grade[i]=new JComboBox();
        }
        
        // The i-th result row is paired with the i-th subject by position, so the student needs
        // one result row per subject; with fewer, next() returns false and reading the marks
        // throws SQLException.
        query="select * from result where std_id="+std_id+" and class_id=1 order by sub_id";
        rs = stmt.executeQuery(query);
        
        for(i=0;i<count;i++)
        {
            rs.next();
            txt_fa1[i].setText(Integer.toString(rs.getInt("fa1")));
            txt_fa2[i].setText(Integer.toString(rs.getInt("fa2")));
            txt_sa1[i].setText(Integer.toString(rs.getInt("sa1")));
            
            // The ids taken from the result rows replace those read from the subject table, and
            // the updates filter on them.
            sub_id[i] = rs.getInt("sub_id");
            
            cmb_upgrade_grade[i].addItem("N");
            cmb_upgrade_grade[i].addItem("Y");
            // A stored grade other than N or Y leaves the non-editable combo box on its first
            // item, N.
            cmb_upgrade_grade[i].setSelectedItem(rs.getString("grade"));

            term1_panel1.add(lbl_sub_name[i]);
            term1_panel1.add(txt_fa1[i]);
            term1_panel1.add(txt_fa2[i]);
            term1_panel1.add(txt_sa1[i]);
            
            term1_panel1.add(cmb_upgrade_grade[i]);
            
        }
        
        panel=new JPanel();
        Term1=new javax.swing.JFrame();
        
        panel.add(term1_panel1);
        
        panel.add(update_marks_term1);
        
        Term1.add(panel);
        
        Term1.setTitle("Term1");
        Term1.setBounds(450, 250, 800, 400);
        Term1.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent ae) 
    {
        if(ae.getSource()==update_marks_term1)
        {
            try
            {
                // Turning off auto-commit groups every update for every subject into one
                // transaction, so a bad entry in any row undoes the rows already written.
                stmt.getConnection().setAutoCommit(false);
                for(int i=0;i<count;i++)
                {
                    // Text that is not a whole number makes parseInt throw NumberFormatException,
                    // which the catch below handles the same way as a database error.
                    query="update result set fa1=" + Integer.parseInt(txt_fa1[i].getText()) + " where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);

                    query="update result set fa2=" + Integer.parseInt(txt_fa2[i].getText()) + " where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);

                    // faterm1 is FA1 plus FA2, and fasa1 adds SA1; for example, 8, 9 and 25 give
                    // 17 and 42.
                    query="update result set faterm1=" + (Integer.parseInt(txt_fa1[i].getText()) + Integer.parseInt(txt_fa2[i].getText())) + " where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);

                    query="update result set sa1=" + Integer.parseInt(txt_sa1[i].getText()) + " where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);

                    query="update result set fasa1=" + (Integer.parseInt(txt_fa1[i].getText()) + Integer.parseInt(txt_fa2[i].getText()) + Integer.parseInt(txt_sa1[i].getText())) + " where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);

                    query="update result set session=? where std_id=? and class_id=1 and sub_id=?";
                    try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
                    {
                        pstmt.setString(1, session1);
                        pstmt.setInt(2, std_id);
                        pstmt.setInt(3, sub_id[i]);
                        pstmt.executeUpdate();
                    }
                    
                    query="select * from result where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    // The re-read runs in the same transaction and sees the fasa1 value just
                    // written, so total equals fasa1, which is 42 in the example.
                    rs=stmt.executeQuery(query);
                    rs.next();

                    int fasa1 = rs.getInt("fasa1");
                    System.out.println(fasa1);
                    query="update result set total=" + fasa1 +" where std_id=" + std_id + " and class_id=1 and sub_id="+sub_id[i];
                        stmt.execute(query);
                    
                    query="update result set grade=? where std_id=? and class_id=1 and sub_id=?";
                    try (PreparedStatement pstmt = stmt.getConnection().prepareStatement(query))
                    {
                        pstmt.setString(1, String.valueOf(cmb_upgrade_grade[i].getSelectedItem()));
                        pstmt.setInt(2, std_id);
                        pstmt.setInt(3, sub_id[i]);
                        pstmt.executeUpdate();
                    }
                }
                stmt.getConnection().commit();
            }
            catch (SQLException | NumberFormatException ex) 
            {
                Logger.getLogger(term1.class.getName()).log(Level.SEVERE, null, ex);
                // This is called before the dialog, so the rows are already restored while the
                // message is showing; the finally block calls it again.
                endTransaction();
                JOptionPane.showMessageDialog(null, "Marks could not be saved: " + ex.getMessage());
            }
            finally
            {
                // This also runs after a successful commit, when the rollback finds nothing
                // pending and auto-commit is turned back on for the other windows.
                endTransaction();
            }
            
        }
    }
}
