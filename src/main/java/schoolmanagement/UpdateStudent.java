/*
 * Edits one student's stored record through a form filled from the database, then writes every
 * field back. The constructor loads the classes as parallel class_name and class_id arrays and the
 * transport areas plus a placeholder, then reads the student's transport, student, adm_status and
 * fees rows to fill fields and select combo entries. actionPerformed checks the chosen class and
 * area, then in one transaction updates the student, fees, transport and adm_status rows, runs a
 * fee recalculation chosen by the active fee type, and commits. updateText sends the text columns
 * through prepared statements keyed by stdid.
 */
package schoolmanagement;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class UpdateStudent  extends jdbc implements ActionListener
{
    String query;
    JLabel lbl_std_name, btnOk,lbl_std_class,lbl_std_addr,lbl_std_parent, lbl_mobile, lbl_addmissiondate,lbl_lastschool,lbl_category,lbl_gender,lbl_std_dob,lbl_mother_name,lbl_father_occupation,lbl_subcaste,lbl_starting_class,lbl_language,lbl_transport,lbl_start_class,lbl_tran_area,lbl_adm_no,lbl_fees_cons,lbl_std_type;
    JPanel panel;
    JLabel message;
    javax.swing.JFrame update;  
    JTextField txt_std_name,txt_std_class,txt_std_addr,txt_std_parent, txt_mobile, txt_addmissiondate,txt_lastschool,txt_category,txt_gender,txt_std_dob,txt_mother_name,txt_father_occupation,txt_subcaste,txt_starting_class,txt_language,txt_transport,txt_adm_no,txt_fees_cons;
    JComboBox cmb_class_name,cmb_category,cmb_start_class,cmb_transport,cmb_tran_area,cmb_std_type;
    /**
     * stdid keys every read and write. class_id[i] and class_name[i] describe the same class, and
     * i is also that class's index in both class combos.
     */
    int stdid,class_id[];
    String class_name[],last_class_name;
    int count_tran_area;
    String tran_area[];
    JButton btn_update;
    int area_count;
    /**
     * Stays 0 when the student has no fees row.
     */
    int fees_cons=0;

    UpdateStudent(int std_id) throws ClassNotFoundException, SQLException
    {
        stdid=std_id;
        System.out.println("driver loaded sucessfully");

        String category[] = {"GEN", "OBC", "SC", "ST", "Minority"};
        String transport[] = {"No", "Yes"};
        String std_type[]={"New","Existing"};

        query="select COUNT(1) from  class ";
        rs=stmt.executeQuery(query);
        rs.next();
        int count_class=rs.getInt(1);
        class_name =new String[count_class];
        class_id=new int [count_class];

        // Ordering by class_id fixes the positions, so combo indexes map back into both arrays;
        // the count above sizes them.
        query="select class_name,class_id from  class order by class_id";
        rs = stmt.executeQuery(query);
        int i=0;
        while(rs.next())
        {
            class_name[i]=rs.getString("class_name");
            class_id[i]=rs.getInt("class_id");
            i++;
        }

        query="select COUNT(1) from tran_area";
        rs=stmt.executeQuery(query);
        rs.next();
        count_tran_area=rs.getInt(1);
        // One slot more than the number of areas: with three areas, names fill slots 0 to 2 and
        // the placeholder takes slot 3, the last combo entry.
        tran_area=new String[count_tran_area+1];

        area_count=0;
        query="select AREA_NAME from tran_area order by area_id";
        rs=stmt.executeQuery(query);
        while(rs.next())
        {
            tran_area[area_count]=rs.getString("area_name");
            area_count++;
        }

        // Here area_count is the number of areas read, so the placeholder lands in the spare last slot.
        tran_area[area_count]="--SELECT--";

        // The transport, student and adm_status reads do not check the result of rs.next(), so the
        // code expects each row to exist for this id.
        rs=stmt.executeQuery("select * from transport where std_id="+stdid+"");
        rs.next();
        // status is used as an index into {"No","Yes"}, so it must be 0 or 1. setSelectedIndex
        // clears the selection for -1 and throws IllegalArgumentException for any other value.
        int std_tran_status=rs.getInt("status");
        String std_tran_area=rs.getString("tran_area");

        // rs stays on this student row for the field setup below and is replaced only by the
        // adm_status query, so every student column must be read before that point.
        rs=stmt.executeQuery("select * from student where std_id="+stdid+"");
        rs.next();
        String std_class_name=rs.getString("class_name");
        String std_category=rs.getString("category");
        String std_start_class=rs.getString("startclass");

        txt_adm_no=new JTextField();
        txt_adm_no.setText(Integer.toString(rs.getInt("admitno")));

        txt_std_name = new JTextField();
        txt_std_name.setText(rs.getString("std_name"));

        cmb_class_name=new JComboBox(class_name);
        // setSelectedItem looks for the stored name among the entries; a name that is not listed
        // leaves the first class selected.
        cmb_class_name.setSelectedItem(std_class_name);

        txt_std_dob = new JTextField();
        txt_std_dob.setText(rs.getString("DOB"));

        txt_std_addr = new JTextField();
        txt_std_addr.setText(rs.getString("addr"));

        txt_std_parent = new JTextField();
        txt_std_parent.setText(rs.getString("parent_name"));

        txt_mother_name=new JTextField();
        txt_mother_name.setText(rs.getString("mother_name"));

        txt_father_occupation=new JTextField();
        txt_father_occupation.setText(rs.getString("occupation"));

        cmb_category = new JComboBox(category);
        cmb_category.setSelectedItem(std_category);

        txt_subcaste=new JTextField(rs.getString("subcaste"));

        txt_gender = new JTextField(rs.getString("gender"));

        txt_mobile=new JTextField();
        txt_mobile.setText(rs.getString("mob_no"));

        txt_addmissiondate=new JTextField();
        txt_addmissiondate.setText(rs.getString("addmission_date"));


        txt_lastschool=new JTextField();
        txt_lastschool.setText(rs.getString("last_school"));

        cmb_start_class=new JComboBox(class_name);
        cmb_start_class.setSelectedItem(std_start_class);

        txt_language =new JTextField(rs.getString("language"));

        cmb_transport=new JComboBox(transport);
        cmb_transport.setSelectedIndex(std_tran_status);

        cmb_tran_area=new JComboBox(tran_area);
        // The stored area name selects its entry; a name that is not listed leaves the first area
        // selected rather than the placeholder.
        cmb_tran_area.setSelectedItem(std_tran_area);

        cmb_std_type=new JComboBox(std_type);
        rs=stmt.executeQuery("select status from adm_status where id="+stdid+"");
        rs.next();
        // adm_status.status indexes {"New","Existing"}: 0 selects New and 1 selects Existing. The
        // Update handler writes the selected index back.
        int std_type_index=rs.getInt("status");
        cmb_std_type.setSelectedIndex(std_type_index);
        
        rs=stmt.executeQuery("select * from fees where fees_id="+stdid+"");
        // The fees row is optional; without one the concession field shows 0.
        if(rs.next())
        {
            fees_cons=rs.getInt("fees_cons");
        }
        txt_fees_cons=new JTextField(10);
        txt_fees_cons.setText(Integer.toString(fees_cons));

        lbl_std_name = new JLabel("Student Name");
        lbl_std_class = new JLabel("Student Class");
        lbl_std_dob = new JLabel(" Date Of Birth");
        lbl_std_addr = new JLabel("Student Address");
        lbl_std_parent = new JLabel("Father Name");
        lbl_mother_name=new JLabel("Mother Name");
        lbl_father_occupation=new JLabel("Father Occupation");
        lbl_category=new JLabel("Category");
        lbl_subcaste=new JLabel("Subcaste");
        lbl_gender=new JLabel("Gender");
        lbl_mobile=new JLabel("Mobile No");
	lbl_addmissiondate=new JLabel("Admission Date");
	lbl_lastschool=new JLabel("Last School Name");
	lbl_start_class=new JLabel("Start Class");
	lbl_language=new JLabel("Language");
	lbl_transport=new JLabel("Transport");
	lbl_tran_area=new JLabel("Transport Area");
        lbl_fees_cons=new JLabel("Fees Concession");
        lbl_adm_no=new JLabel("Admission No.");
        lbl_std_type=new JLabel("New Or Existing Student");

        btn_update = new JButton("Update");
        btn_update.addActionListener(this);

        // Twenty label and field pairs plus the button fill 41 of the 42 cells of this 21 by 2
        // grid.
        panel = new JPanel(new GridLayout(21, 2));
        panel.setBorder(BorderFactory.createTitledBorder(null,"Update Student Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));

        panel.add(lbl_adm_no);
        panel.add(txt_adm_no);

        panel.add(lbl_std_name);
        panel.add(txt_std_name);

        panel.add(lbl_std_class);
        panel.add(cmb_class_name);

        panel.add(lbl_std_dob);
        panel.add(txt_std_dob);

        panel.add(lbl_std_addr);
        panel.add(txt_std_addr);

        panel.add(lbl_std_parent);
        panel.add(txt_std_parent);

        panel.add(lbl_mother_name);
        panel.add(txt_mother_name);

        panel.add(lbl_father_occupation);
        panel.add(txt_father_occupation);

        panel.add(lbl_category);
        panel.add(cmb_category);

        panel.add(lbl_subcaste);
        panel.add(txt_subcaste);

        panel.add(lbl_gender);
        panel.add(txt_gender);

        panel.add(lbl_mobile);
        panel.add(txt_mobile);

        panel.add(lbl_addmissiondate);
        panel.add(txt_addmissiondate);

        panel.add(lbl_lastschool);
        panel.add(txt_lastschool);

        panel.add(lbl_start_class);
        panel.add(cmb_start_class);

        panel.add(lbl_language);
        panel.add(txt_language);
        
        panel.add(lbl_transport);
        panel.add(cmb_transport);

        panel.add(lbl_tran_area);
        panel.add(cmb_tran_area);

        panel.add(lbl_fees_cons);
        panel.add(txt_fees_cons);
        
        panel.add(lbl_std_type);
        panel.add(cmb_std_type);

        panel.add(btn_update);

        update = new javax.swing.JFrame();
        update.add(panel);
        update.setSize(200, 100);
        // setBounds overrides the setSize call above, giving a 700 by 700 window at 300,20.
        update.setBounds(300, 20, 700, 700);
        update.setTitle("Update Student");
        update.setVisible(true);

    }

    @Override
    public void actionPerformed(ActionEvent ae) 
    {
        if(ae.getSource()==btn_update)
        {
            // Two checks run before any write. A class whose class_id is -1 is refused, and the
            // area must not be left on the --SELECT-- placeholder.
            if(class_id[cmb_class_name.getSelectedIndex()]==-1)
            {
                JOptionPane.showMessageDialog(null,"Student Can't be updated to Old Std. Upgrade it from Administrator if you want.");
            }
                
            else if(cmb_tran_area.getSelectedItem().equals("--SELECT--"))
            {
                JOptionPane.showMessageDialog(null,"Please Select Transport Area");
            }
            else
            {
                try 
                {
                    // Columns are written one statement at a time in this order, in one
                    // transaction. If one throws, the remaining statements are skipped and the
                    // earlier ones are rolled back.
                    stmt.getConnection().setAutoCommit(false);
                    query="update student set std_name=? where std_id=?";
                    updateText(query, txt_std_name.getText());

                    int fees_id=stdid;
                    // The fees row uses the student's id as fees_id, so the new class is mirrored
                    // there.
                    query="update fees set class_id="+class_id[cmb_class_name.getSelectedIndex()]+" where fees_id="+fees_id+"";
                    stmt.execute(query);
                
                    // class_id and class_name are both taken at the same combo index, keeping the
                    // pair consistent; e.g. index 2 writes class_id[2] and class_name[2].
                    query="update student set class_id="+class_id[cmb_class_name.getSelectedIndex()]+" where std_id="+stdid+"";
                    stmt.execute(query);

                    query="update student set class_name='"+class_name[cmb_class_name.getSelectedIndex()]+"'where std_id="+stdid+"";
                    stmt.execute(query);
                    
                    query="update student set dob=? where std_id=?";
                    updateText(query, txt_std_dob.getText());
                    
                    query="update student set addr=? where std_id=?";
                    updateText(query, txt_std_addr.getText());

                    query="update student set parent_name=? where std_id=?";
                    updateText(query, txt_std_parent.getText());

                    query="update student set occupation=? where std_id=?";
                    updateText(query, txt_father_occupation.getText());

                    query="update student set mother_name=? where std_id=?";
                    updateText(query, txt_mother_name.getText());

                    query="update student set category='"+cmb_category.getSelectedItem()+"'where std_id="+stdid+"";
                    stmt.execute(query);

                    query="update student set subcaste=? where std_id=?";
                    updateText(query, txt_subcaste.getText());

                    query="update student set gender=? where std_id=?";
                    updateText(query, txt_gender.getText());

                    query="update student set mob_no=? where std_id=?";
                    updateText(query, txt_mobile.getText());

                    query="update student set last_school=? where std_id=?";
                    updateText(query, txt_lastschool.getText());
                   
                    query="update student set addmission_date=? where std_id=?";
                    updateText(query, txt_addmissiondate.getText());

                    query="update student set startclass='"+cmb_start_class.getSelectedItem()+"'where std_id="+stdid+"";
                    stmt.execute(query);

                    query="update student set language=? where std_id=?";
                    updateText(query, txt_language.getText());

                    // The selected index is stored, 0 for No and 1 for Yes, which is the value the
                    // constructor reads back as an index.
                    query="update transport set status='"+cmb_transport.getSelectedIndex()+"'where std_id="+stdid+"";
                    stmt.execute(query);

                    // The area name itself is stored, the same text the constructor matches when
                    // it selects the area entry.
                    query="update transport set tran_area='"+cmb_tran_area.getSelectedItem()+"' where std_id="+stdid+"";
                    stmt.execute(query);

                    query="update fees set fees_cons=? where fees_id=?";
                    // updateText binds stdid as the second parameter, and here stdid serves as
                    // fees_id.
                    updateText(query, txt_fees_cons.getText());

                    // The admission number must parse as an int; otherwise NumberFormatException
                    // is thrown after the earlier updates have run, and they are rolled back.
                    query="update student set admitno='"+Integer.parseInt(txt_adm_no.getText())+"' where std_id="+stdid+"";
                    stmt.execute(query);

                    // Stores 0 for New or 1 for Existing, which the constructor reads back as the
                    // combo index.
                    query="update adm_status set status="+cmb_std_type.getSelectedIndex()+" where id="+stdid;
                    stmt.execute(query);
        
                    // The first feestype row with status 1 chooses the recalculation: id 1
                    // constructs FeesUpdate, id 4 constructs FeesUpdateSixMonth, and any other id
                    // constructs neither. Both run before commit, so an exception from either
                    // skips the commit.
                    query="select id from feestype where status=1";
                    rs=stmt.executeQuery(query);
                    rs.next();
                    if(rs.getInt("id")==1)
                    {
                       new FeesUpdate(stdid,0);
                    }
                
                    if(rs.getInt("id")==4)
                    {
                        new FeesUpdateSixMonth(stdid,0);
                    }
                 
                    stmt.getConnection().commit();
                    // Reached only when every statement succeeded. A failure is rolled back, and
                    // a database error or a wrong admission number is shown to the user.
                    JOptionPane.showMessageDialog(null,"Student with Student ID: "+stdid+" successfully updated.");
                }   
                catch (SQLException ex) 
                {
                    endTransaction();
                    Logger.getLogger(UpdateStudent.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null,"Student could not be updated: "+ex.getMessage());
                }
                catch (NumberFormatException ex)
                {
                    endTransaction();
                    JOptionPane.showMessageDialog(null,"Admission No. should be number");
                }
                catch (ClassNotFoundException ex) 
                {
                    endTransaction();
                    Logger.getLogger(UpdateStudent.class.getName()).log(Level.SEVERE, null, ex);
                }
                catch (IOException ex)
                {
                    endTransaction();
                    Logger.getLogger(UpdateStudent.class.getName()).log(Level.SEVERE, null, ex);
                }
                finally
                {
                    // Runs after every branch, including after a successful commit.
                    endTransaction();
                }
                
            }
        }    
            
    }        

    // Runs an update whose first parameter is the text value and whose second is this student's id
    private void updateText(String sql, String value) throws SQLException
    {
        // The statement is opened on the same connection as stmt, so with auto-commit off it joins
        // the open transaction. It is closed after one execution, and any SQLException passes to
        // the caller.
        try (PreparedStatement ps = stmt.getConnection().prepareStatement(sql))
        {
            ps.setString(1, value);
            ps.setInt(2, stdid);
            ps.execute();
        }
    }
  
}
