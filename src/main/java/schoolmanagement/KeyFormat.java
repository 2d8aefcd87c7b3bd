/*
 * Runs the usage-limit check at startup and the key entry that extends it. The constructor reads
 * exp row 5 to build a displayed serial, then reads data row 1 for a stored date and two coded
 * counters. It advances the current counter once for each new calendar day it runs on. It then
 * either shows the key frame when the remaining count is at most zero, or opens LogIn and writes a
 * new rand. actionPerformed checks the three key fields against rand and year from the same exp
 * row: a match raises dest and year and rerolls rand, and a mismatch exits the program.
 */
package schoolmanagement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class KeyFormat extends jdbc implements ActionListener{
    
    javax.swing.JFrame key;
    /**
     * exp row 5 supplies id, rand and year, both for the serial and for the key check.
     */
    String query="select * from exp where id=5";
    String key_format;
    JPanel key_panel;
    JLabel lbl_key, lbl_dash1, lbl_dash2, lbl_dash3,lbl_dash4;
    JTextField txt_key1, txt_key2, txt_key3, txt_key4;
    JButton btn_key_update;
    
    KeyFormat() throws ClassNotFoundException, SQLException, IOException
    {
        rs=stmt.executeQuery(query);
        rs.next();
        // The decimal strings are joined with no separator; e.g. id 5, rand 347 and year 2 give
        // "53472".
        String serial=Integer.toString(rs.getInt("id"))+Integer.toString(rs.getInt("rand"))+Integer.toString(rs.getInt("year"));
        JLabel lbl_serial= new JLabel("Serial: "+serial);
        key_panel= new JPanel();
        lbl_key = new JLabel("Enter Key");
        lbl_dash1 = new JLabel("-");
        lbl_dash2=new JLabel("-");
        lbl_dash3= new JLabel("-");
        lbl_dash4 = new JLabel("-");
        txt_key1 = new JTextField(3);
        txt_key2 = new JTextField(3);
        txt_key3 = new JTextField(3);
        btn_key_update = new JButton("update");
        btn_key_update.addActionListener(this);
        
        key_panel.add(lbl_serial);
        key_panel.add(lbl_key);
        key_panel.add(txt_key1);
        key_panel.add(lbl_dash1);
        key_panel.add(txt_key2);
        key_panel.add(lbl_dash2);
        key_panel.add(txt_key3);
        key_panel.add(lbl_dash3);
        key_panel.add(btn_key_update);
        
        
        
        System.out.println("driver loaded sucessfully");
        // Only year, day and month are replaced below, so the time of day stays at now; the
        // comparison later uses only the date fields.
        Calendar storedCal = Calendar.getInstance();
        query="select * from data where id=1";
        rs=stmt.executeQuery(query);
        rs.next();
        storedCal.set(Calendar.YEAR,rs.getInt("year"));
        storedCal.set(Calendar.DATE,rs.getInt("day"));
        // Calendar months count from 0, hence the -1 on the stored 1-12 value.
        storedCal.set(Calendar.MONTH,rs.getInt("month")-1);
        String cur=rs.getString("current");
        int length_cur=cur.length();
        String des=rs.getString("dest");
        int length_des=des.length();
        // The key frame opens here, but the constructor carries on, so the counter logic below
        // still runs.
        if(length_cur<10||length_des<10)
        {
           JOptionPane.showMessageDialog(null, "software is expired Please Buy");
                  key=new javax.swing.JFrame();
                  key.add(key_panel);
                  key.setSize(200,100);
                  key.setBounds(500, 150,550, 300);
                  key.setTitle("Add KEY");
                  key.setVisible(true);
                  key.setDefaultCloseOperation(
                    WindowConstants.EXIT_ON_CLOSE);
        }
        // substring(7) drops a seven-character prefix, and the rest parses as an int offset by
        // 123; e.g. a suffix of 223 gives 100. The same prefix length and offset are used when the
        // value is written back.
        String b=cur.substring(7);
        int current=Integer.parseInt(b)-123;
        String c=des.substring(7);
        int dest=Integer.parseInt(c)-123;
        // count is the number of days left; e.g. dest 110 and current 100 give 10.
        int count=dest-current;
        Calendar now = Calendar.getInstance();
        System.out.println("Current date : " +
                storedCal.get(Calendar.DATE) + "-" +
                (storedCal.get(Calendar.MONTH) + 1) + "-" +
                storedCal.get(Calendar.YEAR));
        System.out.println("future date : " +
                now.get(Calendar.DATE) + "-" +
                (now.get(Calendar.MONTH) + 1) + "-" +
                now.get(Calendar.YEAR));
        // On the same day as the stored date nothing is written, and count stays as read.
        if( storedCal.get(Calendar.DATE) == now.get(Calendar.DATE)&&(storedCal.get(Calendar.MONTH)+1) == (now.get(Calendar.MONTH)+1)&&
                storedCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)){
                   System.out.println(count);
        }
        else{
            // On a new day the three date columns are updated and current rises by one. count
            // therefore falls by one per day the program is started on, however many days have
            // passed; e.g. 10 becomes 9.
            query="update data set day="+now.get(Calendar.DATE)+" where id=1";
            stmt.execute(query);
            query="update data set month="+(now.get(Calendar.MONTH)+1)+" where id=1";
            stmt.execute(query);
            query="update data set year="+(now.get(Calendar.YEAR))+" where id=1";
            stmt.execute(query);
            current++;
            cur=Integer.toString(current+123);
            String concat="sa!6056"+cur;
            query="update data set current='"+concat+"' where id=1";
            stmt.execute(query);
            count=dest-current;
             System.out.println(count);
        }
        // At zero or below the key frame is shown, possibly a second time after the length check
        // above, and LogIn is not opened.
        if(count<=0)
        {   JOptionPane.showMessageDialog(null, "software is expired Please Buy");
                  key=new javax.swing.JFrame();
                  key.add(key_panel);
                  key.setSize(200,100);
                  key.setBounds(500, 150,550, 300);
                  key.setTitle("Add KEY");
                  key.setVisible(true);
                  key.setDefaultCloseOperation(
                    WindowConstants.EXIT_ON_CLOSE);
        }
        else
        {
            new LogIn();
            // Math.random gives [0,1), so the new rand is a double in [11, 1001), written as its
            // decimal text.
            query="update exp set rand="+(10+ Math.random() * (1000 - 10) + 1)+" where id=5";
            stmt.execute(query);
        }
    }
      @Override
      public void actionPerformed(ActionEvent ae)
        {
            if(ae.getSource()==btn_key_update)
            {
                 // All three fields must be non-empty. Each also needs at least two characters,
                 // with digits from index 2 on, or charAt, substring or parseInt throws out of
                 // this handler.
                 if(txt_key1.getText().equals("") || txt_key2.getText().equals("") || txt_key3.getText().equals("")) 
              {
                  JOptionPane.showMessageDialog(null, "Please Enter Key");
              }
              else
              {
                  int key_data1=0,key_data2=0;
                  // (n+2)/5 uses integer division; key1 must equal rand and key2 must equal year.
                  int key1=(Integer.parseInt(txt_key1.getText().substring(2))+2)/5;
                  int key2=(Integer.parseInt(txt_key2.getText().substring(2))+2)/5;
                  // 65 is 'A', so a letter at index 1 maps to 0 for A, 1 for B and so on. The
                  // letters in fields 3, 2 and 1 must match rand's hundreds, tens and units
                  // digits.
                  int key4=txt_key3.getText().charAt(1)-65;
                  int key5=txt_key2.getText().charAt(1)-65;
                  int key6=txt_key1.getText().charAt(1)-65;
                  query="select * from exp where id=5";
                  try {
                      rs=stmt.executeQuery(query);
                      rs.next();
                      key_data1=rs.getInt("rand");
                      key_data2=rs.getInt("year");
                } catch (SQLException ex) {
            Logger.getLogger(KeyFormat.class.getName()).log(Level.SEVERE, null, ex);
        }
                  // Splits rand into digits; e.g. 347 gives a1=3, a2=4, a3=7.
                  int a1=key_data1/100;
                  int a2=(key_data1/10)%10;
                  int a3=key_data1%10;
                  
                 
                  if(key_data1==key1 && key_data2==key2 && key4==a1 && a2==key5 && a3==key6)
                  {
                      // year rises by one, and dest becomes the prefix plus year*365+100; e.g.
                      // year 3 stores 1195, which the constructor later reads back as 1072.
                      key_data2++;
                      String concat="qa!3456"+(key_data2*365+100);
                      try {
                          query="update data set dest='"+concat+"' where id=1";
                          stmt.execute(query);
                          query="update exp set year="+key_data2+" where id=5";
                          stmt.execute(query);
                          // rand is replaced by a new random value, which changes what the next
                          // key must encode.
                          query="update exp set rand="+(10+ Math.random() * (1000 - 10) + 1)+" where id=5";
                          stmt.execute(query);
                          JOptionPane.showMessageDialog(null, "Successfully Updated");
                      } catch (SQLException ex) {
                          Logger.getLogger(KeyFormat.class.getName()).log(Level.SEVERE, null, ex);
                      }
                  }
                  else
                  {
                      JOptionPane.showMessageDialog(null, "Please Enter Correct Key");
                      // A wrong key ends the whole program, not just the key frame.
                      System.exit(0);
                  }
              }
            }
           
 }
}
