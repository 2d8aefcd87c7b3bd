package schoolmanagement;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/*----------------------------------------------------------------------------------------------------------
 *Title:this class shows a table of time slots and subjects for every class of one category
 *----------------------------------------------------------------------------------------------------------*/
public class Algo extends jdbc implements ActionListener{
	String query;
	JFrame timetable;
	ResultSet ms;
	JTable table;
	JPanel panel;
	Object[][] data;
	Object[] temp;
	JScrollPane scrollpane;
	JButton btnOk=new JButton("OK");
	JButton btnPrint;
	int class_id;
	String class_name[];
	/**
	 * Builds the timetable for the classes of the given category. Column 0 holds the times
	 * and each further column holds one class.
	 */
	Algo(int category)throws ClassNotFoundException,SQLException {
		btnOk.addActionListener(this);
		btnPrint=new JButton("Print");
		btnPrint.addActionListener(this);
		System.out.println("driver loaded sucessfully");
		query="select COUNT(CLASS_NAME) from class where category="+category+"";
		rs=stmt.executeQuery(query);
		rs.next();
		int count=rs.getInt("COUNT(CLASS_NAME)");
		// The extra first slot holds the "Time" header of column 0.
		class_name=new String[count+1];
		query="select class_name from class where category="+category+" order by class_id";
		rs=stmt.executeQuery(query);
		class_name[0]="Time";
		int i=1;
		while(rs.next())
		{
			class_name[i]=rs.getString("class_name");
			System.out.print(class_name[i]);
			i++;
		}
		int num_of_class=count;
		//total number of subjects
		query="select COUNT(sub_name) from subject where category="+category+"";
		rs=stmt.executeQuery(query);
		rs.next();
		int k=rs.getInt("COUNT(SUB_NAME)");
		int j;
		int intermediate=3;
		// Subjects are first written into column num_of_class, the last shown column. Spare row
		// k+1 lets the second rotation read data[i+1] at i=k. DefaultTableModel keeps only
		// class_name.length columns, so column num_of_class+1 is dropped.
		data=new Object[k+2][num_of_class+2];
		temp=new Object[2];
		query="select sub_name from subject where category="+category+" order by priority ";
		rs=stmt.executeQuery(query);
		i=0;
		while(rs.next())
		{
			//leave an empty row before the last "intermediate" subjects
			if(i==k-intermediate)
				i++;
			// With k=8, rows 0-4 get the first five subjects, row 5 stays blank and rows 6-8 get
			// the last three.
			data[i][num_of_class]=rs.getString("sub_name");
			i++;
		}
		//rotate the subjects of the first block by one row for each class column
		for(j=0;j<num_of_class;j++){
			temp[0]=data[0][num_of_class-j];
			// Each column to the left is its right neighbour moved up one row, with the top
			// subject wrapping to row k-4. This needs k of at least 4.
			for(i=0;i<k-intermediate;i++){
				data[i][num_of_class-j-1]=data[i+1][num_of_class-j];
			}
			// Here i equals k-intermediate, so this overwrites row k-4, which just received the
			// blank row.
			data[i-1][num_of_class-j-1]=temp[0];
		}
		
		//rotate the subjects of the second block by one row for each class column
		for(j=0;j<num_of_class;j++){
			temp[0]=data[k-intermediate+1][num_of_class-j];
			// At i=k this reads spare row k+1. The value copied there is then overwritten with
			// temp.
			for(i=k-intermediate+1;i<k+1;i++){
				data[i][num_of_class-j-1]=data[i+1][num_of_class-j];
			}
			data[i-1][num_of_class-j-1]=temp[0];
		}
		int hour=10;
		// This overwrites the rotated subjects left in column 0. Row k-3 gets no time, so with k=8
		// rows 0-4 show 10:00-11:00 to 14:00-15:00 and rows 6-8 show 15:00-16:00 to 17:00-18:00.
		for(i=0;i<=k;i++){
			if(i==k-intermediate)
				continue;
		data[i][0]=" "+hour+":00-"+(hour+1)+":00";
		hour++;
		}
		DefaultTableModel modeltable;
		modeltable=new DefaultTableModel(data,class_name);
		panel=new JPanel(new GridLayout(3,1));
		table=new JTable(modeltable);
		
		table.setIntercellSpacing(new Dimension(5, 1));
		table.setColumnSelectionAllowed(true);
		table.getTableHeader();
		scrollpane=new JScrollPane(table);
		panel.add(scrollpane);
		panel.add(btnOk);
		panel.add(btnPrint);
		timetable=new JFrame();
		timetable.add(panel);
		timetable.setSize(200,100);		

		timetable.setBounds(300, 200, 700, 400);
		timetable.setVisible(true);
		timetable.setTitle("Students In A One Class");

	}//Algo()
	@Override
	public void actionPerformed(ActionEvent ae){
		// This only hides the window; it is not disposed.
		if(ae.getSource()==btnOk)
			timetable.setVisible(false);
		if(ae.getSource()==btnPrint){
	        try {
	        	// print() shows a dialog and returns false when the user cancels it.
	        	if (!table.print()) 
 	              System.err.println("User cancelled printing");
	           
	        } catch (PrinterException e) {
	            System.err.format("Cannot print %s%n", e.getMessage());
	        }
		}

	}

}//Algo
