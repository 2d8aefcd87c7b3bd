/*
 * Opens a Swing window for one student's co-scholastic record and saves edits back to the
 * database. The constructor reads the student's rows from coschgrade, student, CCESTDPROFILE and
 * COSCHOLASTIC through the inherited stmt and rs. It copies each value into a combo box or text
 * field, lays these out in titled panels and shows the frame. Pressing the Update button in the
 * self-awareness panel makes actionPerformed write the fields back, one column per statement
 * through execUpdate, inside a single transaction on the statement's connection. The student id
 * passed to the constructor is kept in stdid and picks the row in every table, both when reading
 * and when writing.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The stmt and rs used by every query below are not declared here, so they come from jdbc; the
 * class registers itself as the listener of its Update buttons.
 */
public class Coscholastic extends jdbc implements ActionListener {

     JButton btn_update,btn_update1;
	JFrame cce;
        JPanel panel,panel1,panel2,panel3,panel4,panel5,panel6;
        JLabel lbl_2A_i,lbl_2A_ii,lbl_2A_iii,lbl_2B,lbl_2C,lbl_2D_i,lbl_2D_ii,lbl_2D_iii,lbl_2D_iv,lbl_3A_i,lbl_3A_ii,lbl_3B_i,lbl_3B_ii;
        /**
         * One combo per graded item, holding the grade read from and written to coschgrade; the
         * text field in the line-33 group with the same suffix shows the COSCHOLASTIC column of
         * the same name for that item.
         */
        JComboBox cmb_2A_i,cmb_2A_ii,cmb_2A_iii,cmb_2B,cmb_2C,cmb_2D_i,cmb_2D_ii,cmb_2D_iii,cmb_2D_iv,cmb_3A_i,cmb_3A_ii,cmb_3B_i,cmb_3B_ii;
        JLabel lbl_board_regno,lbl_attend_termI,lbl_attend_termII,lbl_total_workingdays_termI,lbl_total_workingdays_termII,lbl_height,lbl_weight,lbl_bloodgroup,lbl_vision,lbl_teeth,lbl_oralhygiene,lbl_specific_ailment;
        JLabel lbl_mygoals,lbl_strength,lbl_myinterests,lbl_responsibilities;
	JTextField txt_mygoals,txt_strength,txt_myinterests,txt_responsibilities;
        /**
         * Each of these fields shows one CCESTDPROFILE column, and actionPerformed writes each
         * back to that same column.
         */
        JTextField txt_board_regno,txt_attend_termI,txt_attend_termII,txt_total_workingdays_termI,txt_total_workingdays_termII,txt_height,txt_weight,txt_bloodgroup,txt_vision,txt_teeth,txt_oralhygiene,txt_specific_ailment;
        JLabel lbl_std_name,lbl_class;
        /**
         * Filled from the student table and made read-only; actionPerformed never writes them
         * back.
         */
        JTextField txt_std_name,txt_class;
        JTextField txt_2A_i,txt_2A_ii,txt_2A_iii,txt_2B,txt_2C,txt_2D_i,txt_2D_ii,txt_2D_iii,txt_2D_iv,txt_3A_i,txt_3A_ii,txt_3B_i,txt_3B_ii;	
	/**
	 * Scratch SQL string that is overwritten before each statement runs, so after a save it holds
	 * the last update issued.
	 */
	String query;
	
	/**
	 * Set once by the constructor; every update WHERE clause uses it, so the window can only edit
	 * the student it was opened for.
	 */
	int stdid;
	
	/**
	 * Reads the tables, builds the panels and shows the frame, in that order. Any SQLException
	 * during the reads leaves the constructor before a frame exists, so no half-filled window is
	 * shown.
	 */
	Coscholastic(int std_id) throws ClassNotFoundException, SQLException{
        stdid=std_id;
        // The five-step scale is used for the 2A and 2D items, the three-step scale for 2B, 2C, 3A
        // and 3B. A stored value outside the matching list cannot be shown.
        String five_step_grades[]={"A+","A","B+","B","C"};
        String three_step_grades[]={"A+","A","B"};
		query="select * from coschgrade where std_id="+std_id;
                rs=stmt.executeQuery(query);
                // The result of next() is not checked. If there is no coschgrade row for std_id,
                // the first getString call throws SQLException and the constructor exits.
                rs.next();    
                // JComboBox(E[]) builds a new model from the array, so combos that share a scale
                // array still keep separate selections.
                cmb_2A_i=new JComboBox<String>(five_step_grades);
                // Each combo starts with nothing selected, so a stored grade that is null or not in
                // the list shows as blank, and Update leaves that grade as it is.
                cmb_2A_i.setSelectedIndex(-1);
                cmb_2A_i.setSelectedItem(rs.getString("c2a_i"));
                cmb_2A_ii=new JComboBox<String>(five_step_grades);
                cmb_2A_ii.setSelectedIndex(-1);
                cmb_2A_ii.setSelectedItem(rs.getString("c2a_ii"));
                cmb_2A_iii=new JComboBox<String>(five_step_grades);
                cmb_2A_iii.setSelectedIndex(-1);
                cmb_2A_iii.setSelectedItem(rs.getString("c2a_iii"));
                cmb_2B=new JComboBox<String>(three_step_grades);
                cmb_2B.setSelectedIndex(-1);
                cmb_2B.setSelectedItem(rs.getString("c2b"));
                cmb_2C=new JComboBox<String>(three_step_grades);
                cmb_2C.setSelectedIndex(-1);
                cmb_2C.setSelectedItem(rs.getString("c2c"));
                cmb_2D_i=new JComboBox<String>(five_step_grades);
                cmb_2D_i.setSelectedIndex(-1);
                cmb_2D_i.setSelectedItem(rs.getString("c2d_i"));
                cmb_2D_ii=new JComboBox<String>(five_step_grades);
                cmb_2D_ii.setSelectedIndex(-1);
                cmb_2D_ii.setSelectedItem(rs.getString("c2d_ii"));
                cmb_2D_iii=new JComboBox<String>(five_step_grades);
                cmb_2D_iii.setSelectedIndex(-1);
                cmb_2D_iii.setSelectedItem(rs.getString("c2d_iii"));
                cmb_2D_iv=new JComboBox<String>(five_step_grades);
                cmb_2D_iv.setSelectedIndex(-1);
                cmb_2D_iv.setSelectedItem(rs.getString("c2d_iv"));
                cmb_3A_i=new JComboBox<String>(three_step_grades);
                cmb_3A_i.setSelectedIndex(-1);
                cmb_3A_i.setSelectedItem(rs.getString("c3a_i"));
                cmb_3A_ii=new JComboBox<String>(three_step_grades);
                cmb_3A_ii.setSelectedIndex(-1);
                cmb_3A_ii.setSelectedItem(rs.getString("c3a_ii"));
                cmb_3B_i=new JComboBox<String>(three_step_grades);
                cmb_3B_i.setSelectedIndex(-1);
                cmb_3B_i.setSelectedItem(rs.getString("c3b_i"));
                cmb_3B_ii=new JComboBox<String>(three_step_grades);
                cmb_3B_ii.setSelectedIndex(-1);
                cmb_3B_ii.setSelectedItem(rs.getString("c3b_ii"));
                
		// There are 7 rows by 4 columns, which makes 28 cells for the 14 label/field pairs added
		// below. GridLayout fills the cells row by row, so each row holds two pairs and the order
		// of the add calls sets the placement.
		panel5=new JPanel(new GridLayout(7,4));
		panel5.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Student Profile", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
                lbl_std_name=new JLabel("Student Name");
                lbl_class=new JLabel("Class");
                lbl_board_regno=new JLabel("Board Registration No.");
                lbl_attend_termI=new JLabel("Total Attendence Term I");
                lbl_attend_termII=new JLabel("Total Attendence Term II");
                lbl_total_workingdays_termI=new JLabel("Total Working Days Term I");
                lbl_total_workingdays_termII=new JLabel("Total Working Days Term II");
                lbl_height=new JLabel("Height");
                lbl_weight=new JLabel("Weight");
                lbl_bloodgroup=new JLabel("Blood Group");
                lbl_vision=new JLabel("Vision");
                lbl_teeth=new JLabel("Teeth");
                lbl_oralhygiene=new JLabel("Oral Hygiene");
                lbl_specific_ailment=new JLabel("Specific Ailment");
                // Running a new query on the same Statement closes its previous ResultSet, so all
                // coschgrade values have to be copied into the combos before this point.
                query="select * from student where std_id="+std_id;
                rs=stmt.executeQuery(query);
                rs.next();
                txt_std_name=new JTextField(10);
                txt_std_name.setText(rs.getString("std_name"));
                txt_std_name.setEditable(false);
                txt_class=new JTextField(10);
                txt_class.setText(rs.getString("class_name"));
                txt_class.setEditable(false);
                // Every profile column is read with getString whatever its SQL type. A null column
                // reaches setText(null), which leaves the field empty; after the next save that
                // column holds an empty string instead of null.
                query="select * from CCESTDPROFILE where std_id="+std_id;
		rs=stmt.executeQuery(query);
		rs.next();
		txt_board_regno=new JTextField(10);
                txt_board_regno.setText(rs.getString("boardregno"));
                txt_attend_termI=new JTextField(10);
                txt_attend_termI.setText(rs.getString("attend_i"));
                txt_attend_termII=new JTextField(10);
                txt_attend_termII.setText(rs.getString("attend_ii"));
                txt_total_workingdays_termI=new JTextField(10); 
                txt_total_workingdays_termI.setText(rs.getString("workingdays_i"));
                txt_total_workingdays_termII=new JTextField(10);
                txt_total_workingdays_termII.setText(rs.getString("workingdays_ii"));
                txt_height=new JTextField(10);
                txt_height.setText(rs.getString("height"));
                txt_weight=new JTextField(10);
                txt_weight.setText(rs.getString("weight"));
                txt_bloodgroup=new JTextField(10);
                txt_bloodgroup.setText(rs.getString("bloodgroup"));
                txt_vision=new JTextField(10);
                txt_vision.setText(rs.getString("vision"));
                txt_teeth=new JTextField(10); 
                txt_teeth.setText(rs.getString("teeth"));
                txt_oralhygiene=new JTextField(10); 
                txt_oralhygiene.setText(rs.getString("oralhygiene"));
                txt_specific_ailment=new JTextField(10);
                txt_specific_ailment.setText(rs.getString("specificailment"));
                btn_update1=new JButton("Update");
                btn_update1.addActionListener(this);
                // Pairs are added left then right in each row. For example, height and blood group
                // share the fifth row, and weight and vision share the sixth.
                panel5.add(lbl_std_name);
                panel5.add(txt_std_name);
                panel5.add(lbl_class);
                panel5.add(txt_class);
                panel5.add(lbl_board_regno);
		panel5.add(txt_board_regno);
                panel5.add(lbl_attend_termI);
                panel5.add(txt_attend_termI);
                panel5.add(lbl_total_workingdays_termI);
                panel5.add(txt_total_workingdays_termI);
                panel5.add(lbl_attend_termII);
                panel5.add(txt_attend_termII);
                panel5.add(lbl_total_workingdays_termII);
                panel5.add(txt_total_workingdays_termII);
                panel5.add(lbl_height);
                panel5.add(txt_height);
                panel5.add(lbl_bloodgroup);
                panel5.add(txt_bloodgroup);
                panel5.add(lbl_weight);
                panel5.add(txt_weight);
                panel5.add(lbl_vision);
                panel5.add(txt_vision);
                panel5.add(lbl_oralhygiene);
                panel5.add(txt_oralhygiene);
                panel5.add(lbl_teeth);
                panel5.add(txt_teeth);
		panel5.add(lbl_specific_ailment);
                panel5.add(txt_specific_ailment);
           
                
                lbl_2A_i=new JLabel("i. Thinking Skills");
                lbl_2A_ii=new JLabel("ii. Social Skills");
                lbl_2A_iii=new JLabel("iii. Emotional Skills");
                lbl_2D_i=new JLabel("i. Towards Teachers");
                lbl_2D_ii=new JLabel("ii. Towards School mates");
                lbl_2D_iii=new JLabel("iii. Towards School Programmes and Environment");
                lbl_2D_iv=new JLabel("iv. Value Systems");
		lbl_3A_i=new JLabel("i. Literary and Creative Skills");
                lbl_3A_ii=new JLabel("ii. Scienctific & Information and Communication Technology  (ICT) Skills");
                // 2C and 2B are numbered iii and iv because they are shown in the Part-3 A panel
                // after the two 3A items, not under Part 2.
                lbl_2C=new JLabel("iii: Visual & Performing Arts");
                lbl_2B=new JLabel("iv: Organizational & Leadership Skills");
                lbl_3B_i=new JLabel("i. Sports  /  Indigeneous Sports");
                lbl_3B_ii=new JLabel("ii. Yoga");
		// This one COSCHOLASTIC row supplies both the item text fields and the four self-awareness
		// fields below. All of those reads come from the same rs, so no query may run between
		// them. As above, a missing row makes the first getString throw.
		query="select * from COSCHOLASTIC  where std_id="+std_id;
		rs=stmt.executeQuery(query);
		rs.next();
	// The column count of 20 only sets the preferred width; GridLayout gives every cell in a panel
	// the same size.
	txt_2A_i=new JTextField(20);
        txt_2A_i.setText(rs.getString("c2a_i"));
        txt_2A_ii=new JTextField(20);
        txt_2A_ii.setText(rs.getString("c2a_ii"));
        txt_2A_iii=new JTextField(20);
        txt_2A_iii.setText(rs.getString("c2a_iii"));
        txt_2B=new JTextField(20);
        txt_2B.setText(rs.getString("c2b"));
        txt_2C=new JTextField(20);
        txt_2C.setText(rs.getString("c2c"));
        txt_2D_i=new JTextField(20);
        txt_2D_i.setText(rs.getString("c2d_i"));
        txt_2D_ii=new JTextField(20);
        txt_2D_ii.setText(rs.getString("c2d_ii"));
        txt_2D_iii=new JTextField(20);
        txt_2D_iii.setText(rs.getString("c2d_iii"));
        txt_2D_iv=new JTextField(20);
        txt_2D_iv.setText(rs.getString("c2d_iv"));
        txt_3A_i=new JTextField(20);
        txt_3A_i.setText(rs.getString("c3a_i"));
        txt_3A_ii=new JTextField(20);
        txt_3A_ii.setText(rs.getString("c3a_ii"));
        txt_3B_i=new JTextField(20);
        txt_3B_i.setText(rs.getString("c3b_i"));
        txt_3B_ii=new JTextField(20);
        txt_3B_ii.setText(rs.getString("c3b_ii"));
                
		lbl_mygoals=new JLabel("My Goals");
		lbl_strength=new JLabel("Strengths");
		lbl_myinterests=new JLabel("My Interests and Hobbies");
		lbl_responsibilities=new JLabel("Responsibilities Discharged / Exceptional Achievements");
		txt_mygoals=new JTextField(10);
                txt_mygoals.setText(rs.getString("mygoals"));
		txt_strength=new JTextField(10);
                txt_strength.setText(rs.getString("strength"));
		txt_myinterests=new JTextField(10);
                txt_myinterests.setText(rs.getString("myinterest"));
		txt_responsibilities=new JTextField(10);
                txt_responsibilities.setText(rs.getString("responsibilities"));
		
		
		// Each of the 3 rows holds three cells: the item label, its grade combo and its
		// COSCHOLASTIC text field.
		panel1=new JPanel(new GridLayout(3, 3));
		panel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Part-2 A: Life Skills", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
		panel1.add(lbl_2A_i);
		panel1.add(cmb_2A_i);
                panel1.add(txt_2A_i);
		panel1.add(lbl_2A_ii);
		panel1.add(cmb_2A_ii);
                panel1.add(txt_2A_ii);		
		panel1.add(lbl_2A_iii);
		panel1.add(cmb_2A_iii);
                panel1.add(txt_2A_iii);
		
		// The panel is titled Part-2 B, but it holds the four 2D items, graded on the five-step
		// scale.
		panel2=new JPanel(new GridLayout(4, 3));
		panel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Part-2 B : Attitudes and Values", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
		panel2.add(lbl_2D_i);
		panel2.add(cmb_2D_i);
                panel2.add(txt_2D_i);
		panel2.add(lbl_2D_ii);
		panel2.add(cmb_2D_ii);
                panel2.add(txt_2D_ii);
		panel2.add(lbl_2D_iii);
		panel2.add(cmb_2D_iii);
                panel2.add(txt_2D_iii);
		panel2.add(lbl_2D_iv);
		panel2.add(cmb_2D_iv);
                panel2.add(txt_2D_iv);
		
		// This panel mixes the two 3A items with the 2B and 2C items, giving 4 rows of label,
		// combo and text field.
		panel3=new JPanel(new GridLayout(4, 3));
		panel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Part-3 A : Co-Scholastic Activities", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
		panel3.add(lbl_3A_i);
		panel3.add(cmb_3A_i);
                panel3.add(txt_3A_i);
		panel3.add(lbl_3A_ii);
		panel3.add(cmb_3A_ii);
                panel3.add(txt_3A_ii);
		panel3.add(lbl_2B);
		panel3.add(cmb_2B);
                panel3.add(txt_2B);
		panel3.add(lbl_2C);
		panel3.add(cmb_2C);
                panel3.add(txt_2C);
		
		// 2 rows by 3 columns hold the two 3B items, graded on the three-step scale.
		panel4=new JPanel(new GridLayout(2,3));
		panel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Part-3 B : Physical and Health Education", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
		panel4.add(lbl_3B_i);
		panel4.add(cmb_3B_i);
                panel4.add(txt_3B_i);
		panel4.add(lbl_3B_ii);
		panel4.add(cmb_3B_ii);
                panel4.add(txt_3B_ii);
		
		
		// There are 5 rows by 2 columns, which makes 10 cells: four label/field pairs, then an
		// empty label that fills the left cell so the Update button sits in the right column of
		// the last row.
		panel6=new JPanel(new GridLayout(5,2));
		panel6.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Student Self Awareness", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
		panel6.add(lbl_mygoals);
		panel6.add(txt_mygoals);
		panel6.add(lbl_strength);
		panel6.add(txt_strength);
                panel6.add(lbl_myinterests);
		panel6.add(txt_myinterests);
                panel6.add(lbl_responsibilities);
		panel6.add(txt_responsibilities);
                JLabel lbl=new JLabel("");
		panel6.add(lbl);
		// This is the button whose click actionPerformed turns into a save.
		btn_update=new JButton("Update");
		btn_update.addActionListener(this);
		panel6.add(btn_update);
		
                // GridLayout keeps the 5 rows and, for six children, computes (6 + 5 - 1) / 5 = 2
                // columns. The panels therefore sit in pairs: profile beside Part-3 A, Part-2 A
                // beside the 3B wrapper, and Part-2 B beside self-awareness, using three of the
                // five rows.
                panel=new JPanel(new GridLayout(5,1));
                // With one child and 2 rows, this wrapper gets one column and panel4 takes only
                // its top half.
                JPanel panel8=new JPanel(new GridLayout(2,1));
                panel8.add(panel4);
                panel.add(panel5);
                panel.add(panel3);
                panel.add(panel1);
                panel.add(panel8);
                panel.add(panel2);
                panel.add(panel6);
                // The frame keeps JFrame's default close operation, so closing the window hides it
                // without disposing it or exiting.
                cce=new JFrame();
                cce.add(panel);
                cce.setTitle("Student Profile & Co-Scholastic ");
                // Places the window 300 pixels from the left at the top of the screen, 1000 wide
                // and 725 high.
                cce.setBounds(300, 0, 1000, 725);
                cce.setVisible(true);
	}
	
	// Runs an update whose single '?' placeholder is bound to the given value as text; a grade
	// combo with nothing selected (null) writes nothing
	private void execUpdate(String sql, Object value) throws SQLException {
		// Only an unselected combo gives null. A text field's getText returns an empty string when
		// the field is blank, so text fields are always written, blank ones as an empty string.
		if (value == null)
			return;
		// The statement is prepared on stmt's connection, so it joins the transaction that
		// actionPerformed opens by turning autocommit off. Try-with-resources closes it after each
		// update, even when executeUpdate throws.
		try (PreparedStatement ps = stmt.getConnection().prepareStatement(sql)) {
			// Every value, grades included, is bound as a string; any conversion to the column's
			// type is left to the driver and database. A value that is rejected throws
			// SQLException, which reaches actionPerformed's catch.
			ps.setString(1, String.valueOf(value));
			ps.executeUpdate();
		}
	}
	
	/**
	 * Only btn_update triggers a save. It rewrites every profile and remark column, and every
	 * grade column whose combo has a selection, for stdid from the current field values, whether
	 * edited or not.
	 */
	public void actionPerformed(ActionEvent ae) {
        // Events from any other source, btn_update1 included, fall through and nothing is written.
        // Swing delivers this call on the event dispatch thread, so the window does not repaint
        // until all the writes finish.
        if(ae.getSource()==btn_update) {			
			// Each column is written by its own statement, in order, all in one transaction: the
			// first SQLException rolls back the columns already written, and the user is told.
			try {
                            // With autocommit off, each update below stays pending on this
                            // connection until the commit at the end of the try block.
                            stmt.getConnection().setAutoCommit(false);
                            // Only the new value goes through the placeholder; the WHERE clause is
                            // built by joining the int stdid into the SQL text.
                            query="update CCESTDPROFILE  set boardregno=? where std_id="+stdid;
                            execUpdate(query, txt_board_regno.getText());
                            query="update CCESTDPROFILE  set attend_i=? where std_id="+stdid;
                            execUpdate(query, txt_attend_termI.getText());
                            query="update CCESTDPROFILE  set attend_ii=? where std_id="+stdid;
                            execUpdate(query, txt_attend_termII.getText());
                            query="update CCESTDPROFILE  set workingdays_i=? where std_id="+stdid;
                            execUpdate(query, txt_total_workingdays_termI.getText());
                            query="update CCESTDPROFILE  set workingdays_ii=? where std_id="+stdid;
                            execUpdate(query, txt_total_workingdays_termII.getText());
                            query="update CCESTDPROFILE  set height=? where std_id="+stdid;
                            execUpdate(query, txt_height.getText());
                            query="update CCESTDPROFILE  set weight=? where std_id="+stdid;
                            execUpdate(query, txt_weight.getText());
                            query="update CCESTDPROFILE  set bloodgroup=? where std_id="+stdid;
                            execUpdate(query, txt_bloodgroup.getText());
                            query="update CCESTDPROFILE  set vision=? where std_id="+stdid;
                            execUpdate(query, txt_vision.getText());
                            query="update CCESTDPROFILE  set oralhygiene=? where std_id="+stdid;
                            execUpdate(query, txt_oralhygiene.getText());
                            query="update CCESTDPROFILE  set teeth=? where std_id="+stdid;
                            execUpdate(query, txt_teeth.getText());
                            query="update CCESTDPROFILE  set specificailment=? where std_id="+stdid;
                            execUpdate(query, txt_specific_ailment.getText());
                            // The item text fields go to the COSCHOLASTIC columns named like the
                            // matching coschgrade grade columns.
                            query="update COSCHOLASTIC set c2a_i=? where std_id="+stdid;
                            execUpdate(query, txt_2A_i.getText());
                            query="update COSCHOLASTIC set c2a_i=? where std_id="+stdid;
                            execUpdate(query, txt_2A_i.getText());
                            query="update COSCHOLASTIC set c2a_ii=? where std_id="+stdid;
                            execUpdate(query, txt_2A_ii.getText());
                            query="update COSCHOLASTIC set c2a_iii=? where std_id="+stdid;
                            execUpdate(query, txt_2A_iii.getText());
                            query="update COSCHOLASTIC set c2b=? where std_id="+stdid;
                            execUpdate(query, txt_2B.getText());
                            query="update COSCHOLASTIC set c2c=? where std_id="+stdid;
                            execUpdate(query, txt_2C.getText());
                            query="update COSCHOLASTIC set c2d_i=? where std_id="+stdid;
                            execUpdate(query, txt_2D_i.getText());
                            query="update COSCHOLASTIC set c2d_ii=? where std_id="+stdid;
                            execUpdate(query, txt_2D_ii.getText());
                            query="update COSCHOLASTIC set c2d_iii=? where std_id="+stdid;
                            execUpdate(query, txt_2D_iii.getText());
                            query="update COSCHOLASTIC set c2d_iv=? where std_id="+stdid;
                            execUpdate(query, txt_2D_iv.getText());
                            query="update COSCHOLASTIC set c3a_i=? where std_id="+stdid;
                            execUpdate(query, txt_3A_i.getText());
                            query="update COSCHOLASTIC set c3a_ii=? where std_id="+stdid;
                            execUpdate(query, txt_3A_ii.getText());
                            query="update COSCHOLASTIC set c3b_i=? where std_id="+stdid;
                            execUpdate(query, txt_3B_i.getText());
                            query="update COSCHOLASTIC set c3b_ii=? where std_id="+stdid;
                            execUpdate(query, txt_3B_ii.getText());
                            // The four self-awareness fields go to the same COSCHOLASTIC row as
                            // the item text fields.
                            query="update COSCHOLASTIC set mygoals=? where std_id="+stdid;
                            execUpdate(query, txt_mygoals.getText());
                            query="update COSCHOLASTIC set strength=? where std_id="+stdid;
                            execUpdate(query, txt_strength.getText());
                            query="update COSCHOLASTIC set myinterest=? where std_id="+stdid;
                            execUpdate(query, txt_myinterests.getText());
                            query="update COSCHOLASTIC set myinterest=? where std_id="+stdid;
                            execUpdate(query, txt_myinterests.getText());
                            query="update COSCHOLASTIC set responsibilities=? where std_id="+stdid;
                            execUpdate(query, txt_responsibilities.getText());
                            // Grade writes go to COSCHGRADE. A combo with nothing selected makes
                            // execUpdate return at once, so that stored grade keeps its value
                            // while the other columns are still written.
                            query="update COSCHGRADE set c2a_i=? where std_id="+stdid;
                            execUpdate(query, cmb_2A_i.getSelectedItem());
                            query="update COSCHGRADE set c2a_i=? where std_id="+stdid;
                            execUpdate(query, cmb_2A_i.getSelectedItem());
                            query="update COSCHGRADE set c2a_ii=? where std_id="+stdid;
                            execUpdate(query, cmb_2A_ii.getSelectedItem());
                            query="update COSCHGRADE set c2a_iii=? where std_id="+stdid;
                            execUpdate(query, cmb_2A_iii.getSelectedItem());
                            query="update COSCHGRADE set c2b=? where std_id="+stdid;
                            execUpdate(query, cmb_2B.getSelectedItem());
                            query="update COSCHGRADE set c2c=? where std_id="+stdid;
                            execUpdate(query, cmb_2C.getSelectedItem());
                            query="update COSCHGRADE set c2d_i=? where std_id="+stdid;
                            execUpdate(query, cmb_2D_i.getSelectedItem());
                            query="update COSCHGRADE set c2d_ii=? where std_id="+stdid;
                            execUpdate(query, cmb_2D_ii.getSelectedItem());
                            query="update COSCHGRADE set c2d_iii=? where std_id="+stdid;
                            execUpdate(query, cmb_2D_iii.getSelectedItem());
                            query="update COSCHGRADE set c2d_iv=? where std_id="+stdid;
                            execUpdate(query, cmb_2D_iv.getSelectedItem());
                            query="update COSCHGRADE set c3a_i=? where std_id="+stdid;
                            execUpdate(query, cmb_3A_i.getSelectedItem());
                            query="update COSCHGRADE set c3a_ii=? where std_id="+stdid;
                            execUpdate(query, cmb_3A_ii.getSelectedItem());
                            query="update COSCHGRADE set c3b_i=? where std_id="+stdid;
                            execUpdate(query, cmb_3B_i.getSelectedItem());
                            query="update COSCHGRADE set c3b_ii=? where std_id="+stdid;
                            execUpdate(query, cmb_3B_ii.getSelectedItem());
                            // Reached only when every execUpdate above has returned without
                            // throwing, so the profile, text and grade columns are committed
                            // together.
                            stmt.getConnection().commit();
                        } catch (SQLException ex) {
                    // Logs at SEVERE with no message text, attaching the exception with its stack
                    // trace.
                    Logger.getLogger(Coscholastic.class.getName()).log(Level.SEVERE, null, ex);
                    endTransaction();
                    // A null parent centres the dialog on the screen rather than over the frame;
                    // the text appended is the driver's message for the failing statement.
                    JOptionPane.showMessageDialog(null, "Student profile could not be saved: " + ex.getMessage());
                    } finally {
                    // Runs on both paths: after the commit when every write succeeds, and after
                    // the catch block when one fails.
                    endTransaction();
                    }
		}
	}
	
}
