/*
 * Builds the administrator window. The constructor loads class and student data through the
 * inherited stmt and rs. It fills parallel name/id arrays that back the combo boxes and lays out
 * six tabs plus a change-password button. actionPerformed matches the event source against each
 * button and passes the chosen student id or class id to a separate action class such as
 * DeleteStudent or UpgradeStd, constructing it and logging any SQL or driver failure. Student ids
 * typed by hand go through check first, so those action classes are built only for ids found in
 * the student table. Each combo's selected index is used directly as an index into its matching id
 * array, so the two must stay in the same order.
 */
package schoolmanagement;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Relies on the jdbc base having opened stmt before this constructor runs; rs is shared, so each
 * new query replaces the previous result.
 */
public class InterfaceAddm extends jdbc implements ActionListener{

   JButton closeButton;
   String query;
   /**
    * Largest and smallest std_id in student, read once at construction; with an empty table MAX
    * and MIN return NULL, which getInt turns into 0.
    */
   int max_std_id,min_std_id;
   /**
    * Tab titles, indexed 0 to 5 in the order the constructor adds the tabs.
    */
   String[] admtab={" Delete Student","Single Student Upgrade to Old Std","Upgrade Students by Classes ","Delete Students By Class","Message From User","Update Fees Payment"};
   JTabbedPane tabbedpane = new JTabbedPane();
    javax.swing.JFrame ADM;

    JButton btn_delete_std;
    JLabel lbl_delete_std;
    JTextField txt_delete_std;
    JComboBox cmb_delete_std;
    JPanel delete_std_panel;
    JPanel sys_panel1,sys_panel2,sys_panel3;

      JPanel upgrade_std_panel,upgrade_panel1;
      JComboBox cmb_upgrade_from_class,cmb_upgrade_to_class,cmb_upgrade_senior_class,cmb_upgrade_old_std_class;
      JLabel lbl_upgrade_gen_class,lbl_upgrade_to_class,lbl_upgrade_senior_class;
      JButton btn_upgrade_std_class,btn_upgrade_std_old;

    JPanel single_old_std_upgrade_panel;
    JLabel lbl_single_old_std_upgrade;
    JTextField txt_single_old_std_upgrade;
    JButton btn_single_old_std_upgrade;

    JPanel delete_std_by_class_panel;
    JLabel lbl_delete_std_by_class;
    JComboBox cmb_delete_std_by_class;
    JButton btn_delete_std_by_class;
    JButton btn_change_password;

    JPanel message_panel,message_panel1;
    JLabel lbl_read_message,lbl_message;

    JPanel update_fees_panel;
    JTextField txt_fees_std_id;
    JButton btn_fees_update;
    JLabel lbl_update_fees;




    /**
     * Parallel to the id arrays on the next line: the same index in a name array and its id array
     * describes one class, and matches the index in the combo built from that name array.
     */
    String from_class_name[],to_class_name[],senior_class_name[],old_std_class_name[];
    int from_class_id[],to_class_id[],senior_class_id[],old_std_class_id[];

    private final JPanel upgrade_panel;
    int class_id[];
    String class_name[];

    public InterfaceAddm() throws ClassNotFoundException, SQLException, IOException
    {


        // count_class sizes the arrays below; at least one class row is required, because
        // count_class-1 is used as an array length.
        query = "select COUNT(1) from  class  ";
        rs  = stmt.executeQuery(query);
        rs.next();
        int count_class=rs.getInt(1);
        System.out.println("driver loaded sucessfully");

        query = "select MAX(std_id) from student";
        rs  = stmt.executeQuery(query);
        rs.next();
        max_std_id=rs.getInt(1);
        query = "select MIN(std_id) from student";
        rs  = stmt.executeQuery(query);
        rs.next();
        min_std_id=rs.getInt(1);
        
        // The from/to/senior arrays have one slot fewer than the class count because the loop
        // below skips the first row; the Old Std arrays always hold exactly one entry.
        from_class_name=new String[count_class-1];to_class_name=new String[count_class-1];senior_class_name=new String[count_class-1];old_std_class_name=new String[1];
        from_class_id=new int[count_class-1];to_class_id=new int[count_class-1];senior_class_id=new int[count_class-1];old_std_class_id=new int[1];

        int i =0;
         query = "select class_name,class_id from  class order by class_id";
        rs  = stmt.executeQuery(query);
        // This next() discards the row with the lowest class_id, so the upgrade combos list every
        // class except that one; e.g. class ids 1, 2, 3 give combos holding ids 2 and 3.
        rs.next();
        while(rs.next())
        {
            from_class_name[i]=rs.getString("class_name");
            from_class_id[i]=rs.getInt("class_id");
            to_class_name[i]=rs.getString("class_name");
            to_class_id[i]=rs.getInt("class_id");
            senior_class_name[i]=rs.getString("class_name");
            senior_class_id[i]=rs.getInt("class_id");
            i++;
        }
        old_std_class_name[0]="Old Std";
        // -1 is the target id passed to UpgradeSeniorClass when the single Old Std entry is
        // chosen.
        old_std_class_id[0]=-1;
        delete_std_panel = new JPanel();

        lbl_delete_std = new JLabel("Enter Student id");
        txt_delete_std = new JTextField(10);
        btn_delete_std = new JButton("Delete Student");
        btn_delete_std.addActionListener(this);

        delete_std_panel = new JPanel();
        delete_std_panel.add(lbl_delete_std );
        delete_std_panel.add(txt_delete_std  );
        delete_std_panel.add(btn_delete_std);
        tabbedpane.addTab(admtab[0],delete_std_panel);

    // for single student upgrade class
        
        single_old_std_upgrade_panel = new JPanel();

        lbl_single_old_std_upgrade = new JLabel("Enter Student_id:");

        txt_single_old_std_upgrade= new JTextField(10);
        btn_single_old_std_upgrade = new JButton("search");
        btn_single_old_std_upgrade.addActionListener(this);

        single_old_std_upgrade_panel.add(lbl_single_old_std_upgrade);
        single_old_std_upgrade_panel.add(txt_single_old_std_upgrade);
        single_old_std_upgrade_panel.add(btn_single_old_std_upgrade);
        tabbedpane.addTab(admtab[1],single_old_std_upgrade_panel);

        upgrade_panel = new JPanel(new BorderLayout());

        // 2x4 grid filled row by row: label, senior combo, Old Std combo and button on the first
        // row; label, source combo, target combo and button on the second.
        upgrade_std_panel = new JPanel(new GridLayout(2,4));

        
          lbl_upgrade_gen_class = new JLabel("Upgrade General Class");
          lbl_upgrade_to_class = new JLabel("Upgrade To Class");
          lbl_upgrade_senior_class = new JLabel("First Upgrade Senior Class As Old Students");

          cmb_upgrade_from_class =  new JComboBox(from_class_name);
          cmb_upgrade_to_class = new JComboBox(to_class_name);
          cmb_upgrade_senior_class = new JComboBox(senior_class_name);
          cmb_upgrade_old_std_class = new JComboBox(old_std_class_name);

          btn_upgrade_std_class= new JButton("Upgrade General Class");
          btn_upgrade_std_class.addActionListener(this);
          btn_upgrade_std_old= new JButton("Upgrade Senior Class");
          btn_upgrade_std_old.addActionListener(this);

        upgrade_std_panel.add(lbl_upgrade_senior_class);upgrade_std_panel.add(cmb_upgrade_senior_class);upgrade_std_panel.add(cmb_upgrade_old_std_class);upgrade_std_panel.add(btn_upgrade_std_old);
        upgrade_std_panel.add(lbl_upgrade_gen_class);upgrade_std_panel.add(cmb_upgrade_from_class);upgrade_std_panel.add(cmb_upgrade_to_class);upgrade_std_panel.add(btn_upgrade_std_class);
        upgrade_panel.add(upgrade_std_panel,BorderLayout.NORTH);
        tabbedpane.addTab(admtab[2],upgrade_panel);



    //fourth panel  ***************************************for deleting students by class**************************************
    delete_std_by_class_panel= new JPanel();

         // Unlike the upgrade arrays, these hold every class row, so the delete-by-class combo
         // also includes the lowest class_id.
         class_name=new String[count_class];class_id=new int[count_class];

          query = "select class_name,class_id from  class order by class_id";
          rs=stmt.executeQuery(query);
          // i is reset because it still holds the count from the first loop.
          i=0;
          while(rs.next())
          {
            class_name[i]=rs.getString("class_name");
            class_id[i]=rs.getInt("class_id");
            System.out.print(class_name[i]);
            System.out.print(class_id[i]);
            i++;
          }
        lbl_delete_std_by_class= new JLabel("Select Class");
        cmb_delete_std_by_class= new JComboBox(class_name);

        btn_delete_std_by_class= new JButton("search");
        btn_delete_std_by_class.addActionListener(this);

        delete_std_by_class_panel.add(lbl_delete_std_by_class);
        delete_std_by_class_panel.add(cmb_delete_std_by_class);
        delete_std_by_class_panel.add(btn_delete_std_by_class);
        tabbedpane.addTab(admtab[3], delete_std_by_class_panel);



        // second last panel*****************************************for check messages***********************************
      message_panel= new JPanel();
      // Only the message with message_id 1 is shown; that row must exist, since getString on a
      // cursor with no current row throws SQLException out of the constructor.
      query="select message from message where message_id=1";
        rs = stmt.executeQuery(query);
        rs.next();

     lbl_read_message = new JLabel(rs.getString("message")); message_panel.add(lbl_read_message);
     tabbedpane.addTab(admtab[4], message_panel);


	 
	        //panel for update fees payment of student
       update_fees_panel = new JPanel();
       lbl_update_fees= new JLabel("Enter Student ID");
       txt_fees_std_id= new JTextField(10);
       btn_fees_update= new JButton("Update Fees");
       btn_fees_update.addActionListener(this);
       update_fees_panel.add(lbl_update_fees);
       update_fees_panel.add(txt_fees_std_id);
       update_fees_panel.add(btn_fees_update);
       tabbedpane.addTab(admtab[5],update_fees_panel);

   btn_change_password= new JButton("Change Password");
   btn_change_password.addActionListener(this);

   JPanel btn_panel= new JPanel(new GridLayout(1,4));
   btn_panel.add(btn_change_password);

   JPanel panel= new JPanel(new BorderLayout());

   panel.add(btn_panel, BorderLayout.WEST);
    panel.add(tabbedpane, BorderLayout.CENTER);
    closeButton = new JButton();

    ADM = new  javax.swing.JFrame();

    ADM.add(panel);
    // setBounds sets both position and size, so the frame ends up 1000x600 at (100, 30).
    ADM.setSize(200, 100);
    ADM.setBounds(100, 30, 1000, 600);
        ADM.setVisible(true);
        ADM.setTitle("Administrator");
        // The path is relative to the working directory; an unreadable file makes ImageIO.read
        // throw IOException from the constructor after the frame is already visible.
        ADM.setIconImage(ImageIO.read(new File("resources/images/school.jpg")));
        ADM.addWindowListener(new WindowAdapter()
        {
           @Override
            public void windowClosing(WindowEvent windowEvent){
                // Closing this window ends the whole JVM, including any other open windows.
                System.exit(0);
            }
        });


    }
    @Override
    public void actionPerformed(ActionEvent ae){

        //to delete the students from students table
        if(ae.getSource()==btn_delete_std)
        {
            // Empty text is rejected before parsing; non-numeric text is caught below as
            // NumberFormatException.
            if(txt_delete_std.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null, "Please fill student_id");
            }
           else 
            {
             try {
              // check returns 0 after showing its own dialog when the id is missing or the lookup
              // fails, so DeleteStudent is built only for an existing id; the text is parsed a
              // second time for the constructor call.
              if(check(Integer.parseInt(txt_delete_std.getText()))!=0)
              {
                        try {
                            new DeleteStudent(Integer.parseInt(txt_delete_std.getText()));
                        } catch (ClassNotFoundException ex) {
                            Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (SQLException ex) {
                            Logger.getLogger(InterFace.class.getName()).log(Level.SEVERE, null, ex);
                        }  
              }
             } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, "Student Id should be number");
             }
            }
        }

        if(ae.getSource()== btn_upgrade_std_class)
        {
            try {
                // Both selected indexes map straight into the arrays built from the query that
                // skipped its first row, so the ids follow combo order.
                new UpgradeStd(from_class_id[cmb_upgrade_from_class.getSelectedIndex()],to_class_id[cmb_upgrade_to_class.getSelectedIndex()]);
            } catch (SQLException ex) {
               Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }



        if(ae.getSource()== btn_upgrade_std_old)
        {
            try {
                // The second argument is always -1, the only entry in old_std_class_id.
                new UpgradeSeniorClass(senior_class_id[cmb_upgrade_senior_class.getSelectedIndex()],old_std_class_id[cmb_upgrade_old_std_class.getSelectedIndex()]);
            } catch (SQLException ex) {
                 Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                 Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if(ae.getSource() == btn_single_old_std_upgrade)
        {
        if(txt_single_old_std_upgrade.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null, "Please fill student_id");
            }
            else
            {
             try {
              // Same existence check as the delete branch; SingleOldStdUpgrade is built only when
              // check returns non-zero.
              if(check(Integer.parseInt(txt_single_old_std_upgrade.getText()))!=0)
              {   
                        try {
                            new SingleOldStdUpgrade(Integer.parseInt(txt_single_old_std_upgrade.getText()));
                        } catch (ClassNotFoundException ex) {
                            Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (SQLException ex) {
                            Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
                        }
               }
             } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, "Student Id should be number");
             }
            }
        }

      if(ae.getSource() == btn_delete_std_by_class)
      {
            try {
                // class_id holds every class row, indexed the same as cmb_delete_std_by_class.
                new DeleteStudentByClass(class_id[cmb_delete_std_by_class.getSelectedIndex()]);
            } catch (ClassNotFoundException ex) {
               Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
               Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            }
      }



      // This button sits outside the tabs, in the WEST panel.
      if(ae.getSource()== btn_change_password){
            try {
                new AdminChangePassword();
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex) {
                Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
	      if(ae.getSource()== btn_fees_update){}

    }


     /**
      * Returns 1 when a student row with this std_id exists and 0 otherwise. On 0 it has already
      * shown a dialog, either the not-exist message or the SQL error text, so callers only branch
      * on the result. The statement is prepared on stmt's connection with a bound parameter, and
      * try-with-resources closes it along with its result set.
      */
     int check(int std_id)
     {
         int k=1;
         try (PreparedStatement ps = stmt.getConnection().prepareStatement("select std_id from student where std_id=?")) {
             ps.setInt(1, std_id);
             // Only whether a row comes back matters; the selected column is never read.
             if(!ps.executeQuery().next())
             {
                 JOptionPane.showMessageDialog(null, "Student with student_id:"+std_id+" does not EXIST ");
                 k=0;
             }
         } catch (SQLException ex) {
             Logger.getLogger(InterfaceAddm.class.getName()).log(Level.SEVERE, null, ex);
             JOptionPane.showMessageDialog(null, "Student could not be checked: " + ex.getMessage());
             k=0;
         }
         return k;
     }



}
