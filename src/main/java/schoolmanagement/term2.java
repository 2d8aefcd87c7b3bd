/*
 * Builds a Swing window for editing one student's second-term marks and writes them back to the
 * result table. The constructor uses the inherited stmt and rs to count subjects, make one row of
 * widgets per subject, fill those widgets from the student's class 1 result rows, and show the
 * frame. Pressing Update Marks runs actionPerformed, which writes each subject's marks, derived
 * sums, session and grade flag, then commits. Both methods rely on subject and result rows pairing
 * up by sub_id, and the update reuses the sub_id array that the constructor filled.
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

public class term2 extends jdbc implements ActionListener
{
   javax.swing.JFrame Term2;
   JPanel term2_panel1,panel;
   JTextField [] txt_fa3,txt_fa4,txt_sa2;
   JButton update_marks_term2;
   JLabel[] lbl_sub_name;
   JLabel lbl_sub,lbl_fa3,lbl_fa4,lbl_sa2,lbl_upgrade_grade;
   JTextField txt_std_id;
   String query,sub_name;
   /**
    * count is the number of subjects and sizes every per-subject array; sub_id[i] is the key of
    * row i in each update.
    */
   int sub_id[],count,std_id,i;
   String session1;
   /**
    * Each combo offers N or Y, and its choice is saved as the grade column of its subject's row.
    */
   JComboBox[] cmb_upgrade_grade;
   term2(int stdid,Object session) throws ClassNotFoundException, SQLException
   {
       std_id=stdid;
       // The session argument must be a String, or this cast throws ClassCastException; it is
       // later saved unchanged into each row's session column.
       session1=(String)session;
       System.out.print(session1);
       query="select count(1) from subject";
       rs=stmt.executeQuery(query);
       rs.next();
       count=rs.getInt(1);
       
                
        update_marks_term2=new JButton("Update Marks");
        update_marks_term2.addActionListener(this);
        
        txt_fa3=new JTextField[count];
        txt_fa4=new JTextField[count];
        txt_sa2=new JTextField[count];
        
        lbl_sub_name=new JLabel[count];
        cmb_upgrade_grade=new JComboBox[count];
        
        lbl_sub=new JLabel("SUBJECT");
        lbl_fa3=new JLabel("    FA3(10)");
        lbl_fa4=new JLabel("    FA4(10)");
        lbl_sa2=new JLabel("    SA2(30)");
        lbl_upgrade_grade=new JLabel("Upgraded Marks");
        sub_id=new int[count];
        
        // A GridLayout with a nonzero row count ignores the column argument, so with five
        // components per row, count 3 gives 4 rows and 20 components in 5 columns.
        term2_panel1=new JPanel(new GridLayout(count+1,6));
        
        // The header labels are added first so that they fill the top grid row.
        term2_panel1.add(lbl_sub);
        term2_panel1.add(lbl_fa3);
        term2_panel1.add(lbl_fa4);
        term2_panel1.add(lbl_sa2);
        term2_panel1.add(lbl_upgrade_grade);
        
        query="select * from subject order by sub_id";
        
        rs=stmt.executeQuery(query);
        
        // This loop only creates labels, fields and combos; nothing reaches the panel until the
        // result loop, so each subject row needs a matching result row.
        for(i=0;i<count;i++)
        {
            rs.next();
            sub_name=rs.getString("subject_name");
            
            lbl_sub_name[i]=new JLabel(sub_name);
            sub_id[i]=rs.getInt("sub_id");
            txt_fa3[i]=new JTextField(5);  
            txt_fa4[i]=new JTextField(5);
            txt_sa2[i]=new JTextField(5);
            cmb_upgrade_grade[i]=new JComboBox<>();
        }
        
        // Ordered by sub_id, like the subject query, so result row i lines up with subject row i.
        // Both loops need at least count rows. Only the class 1 rows, the ones the update writes,
        // are read.
        query="select * from result where std_id="+std_id+" and class_id=1 order by sub_id";
        rs=stmt.executeQuery(query);    
        for(i=0;i<count;i++)
        {
           rs.next();
           
           txt_fa3[i].setText(Integer.toString(rs.getInt("fa3")));
           txt_fa4[i].setText(Integer.toString(rs.getInt("fa4")));
           txt_sa2[i].setText(Integer.toString(rs.getInt("sa2")));
           // This overwrites the id read from the subject row, so the updates are keyed by the
           // result row's sub_id.
           sub_id[i]=rs.getInt("sub_id"); 
           cmb_upgrade_grade[i].addItem("N");
           cmb_upgrade_grade[i].addItem("Y");
           // A non-editable combo ignores a selection that is not in its list and stays on its
           // first item, so any stored grade other than N or Y is shown, and later saved, as N.
           cmb_upgrade_grade[i].setSelectedItem(rs.getString("grade"));
           
           term2_panel1.add(lbl_sub_name[i]);
           term2_panel1.add(txt_fa3[i]);
           term2_panel1.add(txt_fa4[i]);
           term2_panel1.add(txt_sa2[i]); 
           term2_panel1.add(cmb_upgrade_grade[i]);
        }
        panel=new JPanel();
        Term2=new javax.swing.JFrame();
        panel.add(term2_panel1);
        panel.add(update_marks_term2);
        Term2.add(panel);
        
        Term2.setTitle("Term2");
        Term2.setBounds(500, 300, 800,400);    
        Term2.setVisible(true);
       
        
    }
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource()==update_marks_term2)
        {
            
            
            // All subjects are saved in one transaction: an SQLException or non-numeric text rolls
            // back every subject already written, and the user is told.
            try
            {
                // With auto-commit off, every update below belongs to one transaction that only
                // the commit makes permanent.
                stmt.getConnection().setAutoCommit(false);
                for(int i=0; i<count; i++)
                {                       
                    query="update result set fa3="+Integer.parseInt(txt_fa3[i].getText())+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);
                    query="update result set fa4="+Integer.parseInt(txt_fa4[i].getText())+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);
                    // faterm2 is fa3 plus fa4, and fasa2 adds sa2 to that: fa3 8, fa4 9 and sa2 25
                    // give faterm2 17 and fasa2 42.
                    query="update result set faterm2="+(Integer.parseInt(txt_fa3[i].getText())
                                                        +Integer.parseInt(txt_fa4[i].getText()))+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);
                    query="update result set sa2="+Integer.parseInt(txt_sa2[i].getText())+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);
                    query="update result set fasa2="+(Integer.parseInt(txt_fa3[i].getText())
                                                        +Integer.parseInt(txt_fa4[i].getText())+Integer.parseInt(txt_sa2[i].getText()))+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    stmt.execute(query);
                    // The session text is bound as a parameter rather than pasted into the SQL
                    // like the numbers.
                    query="update result set session=? where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    PreparedStatement ps=stmt.getConnection().prepareStatement(query);
                    ps.setString(1,session1);
                    ps.execute();
                    ps.close();
                    
                    // fasa2 is read back after its update in the same transaction, so total uses
                    // the new value: with fasa1 40 and fasa2 42, total becomes 82. This method
                    // never changes fasa1.
                    query = "select * from result where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i]+"";
                    rs=stmt.executeQuery(query);
                    rs.next();
                    int fasa1 = rs.getInt("fasa1");
                    int fasa2 = rs.getInt("fasa2");    
                    query="update result set total="+(fasa1+fasa2)+" where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i];    
                    stmt.execute(query);
                    query="update result set grade='"+cmb_upgrade_grade[i].getSelectedItem()+"' where std_id="+std_id+" and class_id=1 and sub_id="+sub_id[i];    
                    stmt.execute(query);
                }
                // Commit is reached only after every subject's updates have succeeded.
                stmt.getConnection().commit();
            }
            catch (SQLException | NumberFormatException ex) 
            {
                Logger.getLogger(term1.class.getName()).log(Level.SEVERE, null, ex);
                endTransaction();
                JOptionPane.showMessageDialog(null, "Marks could not be saved: " + ex.getMessage());
            }
            finally
            {
                endTransaction();
            }
	}
            
    }  
    }
