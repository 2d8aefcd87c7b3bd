/*
 * Shows a form for registering a new student and writes the student to the database when Add is
 * pressed. The constructor first reads the class list, the transport areas and the highest
 * existing student ID and admission number, then builds the form around them and opens the window.
 * On Add, actionPerformed rejects a student ID that already exists and checks that the required
 * fields are filled. It then writes result rows, a fees row and the student row in one
 * transaction, followed by separate transport and status rows. itemStateChanged keeps the
 * route-area choice in step with the transport choice.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class AddStudent extends jdbc implements ActionListener,ItemListener{

    javax.swing.JFrame addstd;
    JLabel lblstdid,add_success;
    public JTextField stdid,admitno,stdname,stdclass,stddob,stdaddr,stdparent,stdmother,stdoccupation,txt_category,txt_subcaste,txt_gender,stdmobile,addmissiondate,lastschoolname,txt_session,txt_startclass,txt_language;
    JTextField txt_fees_consession;
    public JButton btn_add_std,btn_update_std; 
    JComboBox cmb_class_name,cmb_start_class,cmb_gender,cmb_category,cmb_transport,cmb_tran_area,cmb_std_type;
    
    JButton btn_cancel;
    JComboBox cmb_dob_day,cmb_dob_month,cmb_dob_year;
    /**
     * Choice lists for the three date-of-birth boxes, built in the constructor as plain number
     * strings.
     */
    String dob_day[],dob_month[],dob_year[];
    JPanel dob_panel;
    JPanel panel1,panel2,panel3,panel4,panel5,panel6,panel;
    JPanel panel7;
    int feesid;
    String query;
    /**
     * Parallel to class_name: entry i of both arrays comes from the same class row, and both combo
     * boxes are built from class_name in that order, so a selected index maps straight to its ID.
     */
    int class_id[];
    String class_name[];
    int std_id,total_anual_fees;
    /**
     * Holds every transport area name in area_id order, plus one extra "--SELECT--" entry at the
     * end.
     */
    String tran_area[];
    int count_tran_area,max_adm_num;
    /**
     * After the constructor's loop, this is the number of areas and therefore the index of the
     * "--SELECT--" entry in tran_area.
     */
    int area_count;
    AddStudent() throws ClassNotFoundException, SQLException, IOException
    {
        System.out.print("check3");
        query="select COUNT(1) from  class";
        // rs and stmt are inherited fields and are reused for every query here, so each result set
        // is read fully before the next query replaces it.
        rs=stmt.executeQuery(query);
        rs.next();
        int count_class=rs.getInt(1);
        // Sized one less than the row count because the class loop below skips the first class row
        // (lowest class_id); with 13 classes the arrays hold 12 entries.
        class_name=new String[count_class-1];
       
        String gender[]={"M","F"},transport[]={"No","Yes"},category[]={"GEN","OBC","SC","ST","Minority"},std_type[]={"New","Existing"};
        class_id=new int[count_class-1];
        
        query="select MAX(ADMITNO) from student";
        rs=stmt.executeQuery(query);
        rs.next();
        // On an empty student table MAX returns SQL NULL and getInt gives 0, so the first
        // admission number offered is 1.
        max_adm_num=rs.getInt(1);
        
        query="select COUNT(1) from tran_area";
        rs=stmt.executeQuery(query);
        rs.next();
        count_tran_area=rs.getInt(1);
        // One slot more than the area count, for the "--SELECT--" entry written after the loop.
        tran_area=new String[count_tran_area+1];
        area_count=0;
        query="select AREA_NAME from tran_area order by area_id";
        rs=stmt.executeQuery(query);
        while(rs.next())
        {
            tran_area[area_count]=rs.getString("area_name");
            area_count++;
        }
        // With 3 areas the loop leaves area_count at 3, so tran_area becomes {area1, area2, area3,
        // "--SELECT--"}.
        tran_area[area_count]="--SELECT--";
        
        query="select class_name,class_id from  class order by class_id";
        rs=stmt.executeQuery(query);
        int i=0;
        // Moves past the first class row before the loop, so that class never appears in either
        // combo box.
        rs.next();
        while(rs.next())
        {
            class_name[i]=rs.getString("class_name");
            class_id[i]=rs.getInt("class_id");
            i++;
        }
        query="select MAX(std_id) from student";
        rs=stmt.executeQuery(query);
        rs.next();
        std_id=rs.getInt(1);
        
        System.out.print("check1");
        dob_day=new String[31];
        for(i=0;i<dob_day.length;i++)
        {
            dob_day[i]=Integer.toString(i+1);
        }
        
        dob_month=new String[12];
        for(i=0;i<dob_month.length;i++)
        {
            dob_month[i]=Integer.toString(i+1);
        }
        
        // Offers years 1980 up to 2179, since entry i holds i+1980.
        dob_year=new String[200];
        for(i=0;i<dob_year.length;i++)
        {
            dob_year[i]=Integer.toString(i+1980);
        }
        
        cmb_dob_day=new JComboBox<>(dob_day);
        cmb_dob_month=new JComboBox<>(dob_month);
        cmb_dob_year=new JComboBox<>(dob_year);
        dob_panel=new JPanel(new GridLayout(1,3));
        dob_panel.add(cmb_dob_day);
        dob_panel.add(cmb_dob_month);
        dob_panel.add(cmb_dob_year);
       
        System.out.print("check2");
        
        JLabel lblstdid=new JLabel("Student id ");
        JLabel lbladdmitno=new JLabel("Admission No");
        JLabel lblstdname=new JLabel("Name ");
        JLabel lblstdclass=new JLabel("Class ");
        JLabel lblstddob=new JLabel("Date Of Birth");
        JLabel lblstdaddr=new JLabel("Address ");
        JLabel lblstdparent=new JLabel("Father's name ");
        JLabel lblstdmother=new JLabel("Mother's name ");
        JLabel lblstdoccupation=new JLabel("Father's Occupation");
        JLabel lbl_category=new JLabel("Category");
        JLabel lbl_subcaste=new JLabel("Sub Caste");
        JLabel lbl_gender=new JLabel("Gender[5]");
        JLabel lblstdmobile=new JLabel("Mobile number ");
        JLabel lbladdmissiondate=new JLabel("Addmission date");
        JLabel lbllastschoolname=new JLabel("Last school name      ");
        JLabel lblstartclass=new JLabel("Starting Class In School");
        JLabel lblstdlanguage=new JLabel("Language");
        
        JLabel lbl_transport=new JLabel("Transport Service");
        JLabel lbl_tran_area=new JLabel("Select Transport Route Area");
        JLabel lbl_fees_consession=new JLabel("Fees Concession Amount");
        JLabel lbl_std_type=new JLabel("New Or Existing Student");
        
        stdid=new JTextField(10);
        // Pre-increment: a highest std_id of 41 makes the new student 42. The field is read-only,
        // so the duplicate check in actionPerformed always sees this value.
        stdid.setText(Integer.toString(++std_id));
        stdid.setEditable(false);
        
        admitno=new JTextField(10);
        // Unlike the student ID, this suggestion can be edited. A non-numeric entry is caught only
        // when the student row is written.
        admitno.setText(Integer.toString(++max_adm_num));
        
        stdname=new JTextField(10);
        cmb_class_name=new JComboBox(class_name);
        stddob=new JTextField(10);
        stdaddr=new JTextField(10);
        stdparent=new JTextField(10);
        stdmother=new JTextField(10);
        stdoccupation=new JTextField(10);
        cmb_category=new JComboBox(category);
        txt_subcaste=new JTextField(10);
        cmb_gender=new JComboBox<>(gender);
        stdmobile=new JTextField(10);
        addmissiondate=new JTextField(10);
        Date date=new Date();
        // Builds day-month-year with no zero padding, because getMonth is 0-based and getYear
        // counts from 1900; the fifth day of the third month becomes "5-3-" followed by the
        // four-digit year.
        addmissiondate.setText(date.getDate()+"-"+(date.getMonth()+1)+"-"+(1900+date.getYear()));
        lastschoolname=new JTextField(10);
        cmb_start_class=new JComboBox<>(class_name);
        txt_language=new JTextField(10);
        
        cmb_transport=new JComboBox(transport);
        // Only the transport box has an item listener; it drives the route-area selection in
        // itemStateChanged.
        cmb_transport.addItemListener(this);
        cmb_tran_area=new JComboBox(tran_area);
        txt_fees_consession=new JTextField(10);
        // Defaults the concession to 0 so the form passes the empty-field check and parses as a
        // number without user input.
        txt_fees_consession.setText("0");
        cmb_std_type=new JComboBox<>(std_type);
        
        
        panel1=new JPanel(new GridLayout(2,2));
        panel1.setBorder(BorderFactory.createTitledBorder(null, "Student Identity", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel1.add(lblstdid);
        panel1.add(stdid);
        panel1.add(lbladdmitno);
        panel1.add(admitno);
        
        panel2=new JPanel(new GridLayout(6,2));
        panel2.setBorder(BorderFactory.createTitledBorder(null, "Personal Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel2.add(lblstdname);
        panel2.add(stdname);
        panel2.add(lblstdclass);
        panel2.add(cmb_class_name);
        panel2.add(lblstddob);panel2.add(dob_panel);
        panel2.add(lbl_gender);
        panel2.add(cmb_gender);
        panel2.add(lblstdaddr);
        panel2.add(stdaddr);
        
        panel3=new JPanel(new GridLayout(6,2));
        panel3.setBorder(BorderFactory.createTitledBorder(null, "Parent Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel3.add(lblstdparent);
        panel3.add(stdparent);
        panel3.add(lblstdmother);
        panel3.add(stdmother);
        panel3.add(lblstdoccupation);
        panel3.add(stdoccupation);
        panel3.add(lbl_category);
        panel3.add(cmb_category);
        panel3.add(lbl_subcaste);
        panel3.add(txt_subcaste);
        panel3.add(lblstdmobile);
        panel3.add(stdmobile);
        
        panel4=new JPanel(new GridLayout(5,2));
        panel4.setBorder(BorderFactory.createTitledBorder(null, "Office Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        
        panel4.add(lbladdmissiondate);
        panel4.add(addmissiondate);
        
        panel4.add(lbllastschoolname);
        panel4.add(lastschoolname);
        
        panel4.add(lblstartclass);
        panel4.add(cmb_start_class);
        
        panel4.add(lblstdlanguage);
        panel4.add(txt_language);
        
        panel5=new JPanel(new GridLayout(5,2));
        panel5.setBorder(BorderFactory.createTitledBorder(null, "Fees Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        
        panel5.add(lbl_transport);
        panel5.add(cmb_transport);
        
        panel5.add(lbl_tran_area);
        panel5.add(cmb_tran_area);
        
        panel5.add(lbl_fees_consession);
        panel5.add(txt_fees_consession);
        
        panel5.add(lbl_std_type);
        panel5.add(cmb_std_type);
        
        // ImageIO.read throws IOException when the image cannot be read. The relative path
        // resolves against the working directory, so a missing image stops the constructor before
        // the window is shown.
        ImageIcon add_std_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/add_std.png")));
        btn_add_std=new JButton("Add",add_std_icon);
        btn_add_std.addActionListener(this);
        ImageIcon cancel_icon=new ImageIcon(ImageIO.read(new File("resources/Tabimages/cancel.png")));
        btn_cancel = new JButton("Cancel",cancel_icon);
        btn_cancel.addActionListener(this);
        add_success=new JLabel();
        
        panel6=new JPanel();
        panel6.setBorder(BorderFactory.createTitledBorder(null, "Click to Add OR Cancel", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(204,0,0)));
        panel6.add(btn_add_std);
        panel6.add(btn_cancel);
        panel7=new JPanel(new GridLayout(2,2));
        // The 2x2 grid places personal and parent details on the top row, and office and fees
        // details on the bottom row.
        panel7.add(panel2);
        panel7.add(panel3);
        panel7.add(panel4);
        panel7.add(panel5);
        
        panel=new JPanel(new BorderLayout());
        panel.add(panel1,BorderLayout.NORTH);
        panel.add(panel7,BorderLayout.CENTER);
        panel.add(panel6,BorderLayout.SOUTH);
        
        addstd=new javax.swing.JFrame();
        addstd.add(panel);
        addstd.setSize(200, 100);
        addstd.setBounds(200,120,800, 600);
        addstd.setTitle("Add Student");
        addstd.setVisible(true);   
    }
   @Override
    public void actionPerformed(ActionEvent ae) {
       try
       {
           // Cancel only hides the frame; nothing is written.
           if(ae.getSource()==btn_cancel)
        {
            addstd.setVisible(false);
        }
           if(ae.getSource()==btn_add_std)
        {
            int count_std_id=0;
            // The student ID comes from a read-only field filled with an integer, so this parseInt
            // does not fail on user input.
            query="select count(1) from student where std_id="+Integer.parseInt(stdid.getText());
            try {
                rs=stmt.executeQuery(query);
                 rs.next();
                 count_std_id=rs.getInt(1);
                } catch (SQLException ex) {
                    Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
                }
            
             // If the count query failed, count_std_id stays 0 and the form goes on to validation.
             if(count_std_id>0)
             {
                 JOptionPane.showMessageDialog(null,"Student with student id: "+stdid.getText()+" already exist.");
             }
             else if(!(stdid.getText().equals("")) && !(stdname.getText().equals("")) && !(stdaddr.getText().equals("")) && !(stdparent.getText().equals("")) && !(addmissiondate.getText().equals("")) && !(cmb_gender.getSelectedItem().equals(""))&& !(cmb_category.getSelectedItem().equals("")) && !(lastschoolname.getText().equals("")) && !(stdmobile.getText().equals("")) && !(cmb_tran_area.getSelectedItem().equals("--SELECT--")) && !(txt_fees_consession.getText().equals("")) && !(cmb_std_type.getSelectedItem().equals("--SELECT--")))
            {                
                // Only numbers longer than 10 characters are refused; shorter or non-digit text
                // passes.
                if(stdmobile.getText().length()>10)
                {
                    JOptionPane.showMessageDialog(null,"Enter Currect Mobile Number. ");
                }
                else{
                    // The fees row is keyed by the student ID, and the same value is stored in the
                    // student row as its fees reference.
                    feesid=Integer.parseInt(stdid.getText());
                    // The concession is parsed here, before the inner try, so a non-numeric
                    // concession reaches the outer catch with its own message and nothing is
                    // written.
                    query="insert into fees values("+feesid+",0,0,0,0,0,0,0,0,0,0,0,0,"+class_id[cmb_class_name.getSelectedIndex()]+",0,0,0,"+Integer.parseInt(txt_fees_consession.getText())+")";
                    // The result rows, the fees row and the student row are written in one
                    // transaction, so a wrong admission number or a refused row leaves none of them.
                    stmt.getConnection().setAutoCommit(false);
                    try
                    {
                        // The result rows for this student ID are created first, inside the
                        // transaction, so a later failure in the fees or student insert does not
                        // leave them committed.
                        new AddRowINResultByStd(Integer.parseInt(stdid.getText()));
            			stmt.execute(query);
                        // Nineteen placeholders; the two '' columns and the two '-' columns are
                        // written as fixed literals.
                        query="insert into student values(?,?,?,?,?,?,?,?,'','',?,?,?,?,?,?,?,?,?,'-','-',?,?)";
                        try (PreparedStatement ps=stmt.getConnection().prepareStatement(query))
                        {
                        ps.setInt(1,Integer.parseInt(stdid.getText()));
                        ps.setString(2,stdname.getText());
                        ps.setString(3,stdaddr.getText());
                        ps.setString(4,stdparent.getText());
                        ps.setString(5,addmissiondate.getText());
                        ps.setString(6,String.valueOf(cmb_gender.getSelectedItem()));
                        ps.setString(7,String.valueOf(cmb_category.getSelectedItem()));
                        ps.setString(8,lastschoolname.getText());
                        ps.setString(9,stdmobile.getText());
                        ps.setInt(10,feesid);
                        // Name and ID are taken from the same index of the parallel arrays, so
                        // they always describe the same class.
                        ps.setString(11,class_name[cmb_class_name.getSelectedIndex()]);
                        ps.setInt(12,class_id[cmb_class_name.getSelectedIndex()]);
                        // Stored as day-month-year with no padding, for example "7-11-" followed
                        // by the year, matching the admission date style.
                        ps.setString(13,cmb_dob_day.getSelectedItem()+"-"+cmb_dob_month.getSelectedItem()+"-"+cmb_dob_year.getSelectedItem());
                        ps.setString(14,stdmother.getText());
                        ps.setString(15,stdoccupation.getText());
                        ps.setString(16,txt_subcaste.getText());
                        ps.setString(17,class_name[cmb_start_class.getSelectedIndex()]);
                        ps.setString(18,txt_language.getText());
                        // A non-numeric admission number throws NumberFormatException here, which
                        // the catch below turns into its own message.
                        ps.setInt(19,Integer.parseInt(admitno.getText()));
                        ps.execute();
                        }
                        // Committing only after both inserts succeed is what makes the three
                        // writes all-or-nothing.
                        stmt.getConnection().commit();
            }
                    catch(SQLException ex)
                    {
                        // Returning here skips the success message and all the follow-up inserts
                        // below, so no transport or status rows are written for a student that was
                        // not added.
                        endTransaction();
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(null,"Student could not be added: "+ex.getMessage());
                        return;
            		}
                    catch(NumberFormatException ex)
                    {
                        endTransaction();
                        JOptionPane.showMessageDialog(null,"Admission No should be number");
                        return;
                    }
                    finally
                    {
                        // Runs on the success path and also after each catch has returned.
                        endTransaction();
                    }
                  // Shown as soon as the transaction commits; the rows written below are logged on
                  // failure but do not change this message.
                  JOptionPane.showMessageDialog(null,"Student with student_id: "+stdid.getText()+" successfully added.");
                  addstd.setVisible(false);
                  
                  /*setting transport*/
                  query="insert into transport values(?,?,?)";
                  // Each of the following inserts has its own try, so one failing row does not
                  // stop the rest from being attempted.
                  try (PreparedStatement ps=stmt.getConnection().prepareStatement(query))
                    {
                        ps.setInt(1,Integer.parseInt(stdid.getText()));
                        // Stores the box index: 0 for "No" and 1 for "Yes". The area is stored as
                        // its name, not an ID.
                        ps.setInt(2,cmb_transport.getSelectedIndex());
                        ps.setString(3,String.valueOf(cmb_tran_area.getSelectedItem()));
            			ps.execute();
            		}
                  catch(SQLException ex)
                  {
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
            		}
                  
                  /*setting exam status*/
                  query="insert into exam_status values("+Integer.parseInt(stdid.getText())+",0)";
                  // The exam, annual and redevelopment status rows all start at 0 for the new
                  // student.
                  try
                    {
            			stmt.execute(query);
            		}
                  catch(SQLException ex)
                  {
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
            		}
                  
                  /*setting anual status*/
                  query="insert into anual_status values("+Integer.parseInt(stdid.getText())+",0)";
                  try
                    {
            			stmt.execute(query);
            		}
                  catch(SQLException ex)
                  {
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
            		}
                  
                  /*setting redevelopment_status*/
                  query="insert into redevelopment_status values("+Integer.parseInt(stdid.getText())+",0)";
                  try
                    {
            			stmt.execute(query);
            		}
                  catch(SQLException ex)
                  {
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
            		}
                  
                  /*setting admission status*/
                  query="insert into adm_status values("+Integer.parseInt(stdid.getText())+","+cmb_std_type.getSelectedIndex()+")";
                  try
                    {
            			// Stores the student-type index: 0 for "New" and 1 for "Existing".
            			stmt.execute(query);
                        // Writes the same index again for this ID. If the insert above throws,
                        // this update is skipped.
                        query="update adm_status set status="+cmb_std_type.getSelectedIndex()+" where id="+Integer.parseInt(stdid.getText());
                        stmt.execute(query);
                        
            		}
                  catch(SQLException ex)
                  {
            			Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
            		}
                  }                  
            }
            else
            {
                // Reached when any required field is blank or the route area is still
                // "--SELECT--".
                JOptionPane.showMessageDialog(null,"Please fill the form completely ");
            }    
        }}
       catch(NumberFormatException ex)
       {
           // Catches the concession parse from the fees query, which sits outside the inner try.
           JOptionPane.showMessageDialog(null,"fees Consession should be number");
        }
    catch(ClassNotFoundException ex)
    {
    	Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
    }
    catch(SQLException ex)
    {
    	Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
    }
    catch(IOException ex)
    {
    	Logger.getLogger(AddStudent.class.getName()).log(Level.SEVERE, null, ex);
    }
    }
    @Override
    public void itemStateChanged(ItemEvent ie) {
        if(ie.getSource()==cmb_transport)
        {
            // Choosing "Yes" moves the area box to "--SELECT--" (index area_count), so the user
            // must pick a real area before the form validates. Choosing "No" moves it back to the
            // first entry, which is the first area whenever at least one exists.
            if(cmb_transport.getSelectedIndex()==1)
            {
                cmb_tran_area.setSelectedIndex(area_count);
            }
            else
            {
                cmb_tran_area.setSelectedIndex(0);
            }
        }
    }
}
