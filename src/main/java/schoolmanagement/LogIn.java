package schoolmanagement;

import com.itextpdf.text.BadElementException;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;


public class LogIn extends jdbc implements ActionListener {  
    javax.swing.JFrame login;
    String[] username = new String[2];
    String[] password = new String[2];
    String adm, adm_password;
    String query;
    JTextField txt_username;
    JPasswordField txt_password;
    JButton btnLogin;
    JPanel panel;
    JPanel panel1, panel2,panel3;
    
    
    JLabel lbl_username, lbl_password, lbl_message,lbl_login_user;
    JComboBox cmb_login_user;
     String[] login_user = new String[2];
    public LogIn() throws IOException, ClassNotFoundException, SQLException
    {
     query = "select * from usr";
     rs = stmt.executeQuery(query);
        rs.next();
        
        username[0] = rs.getString("user_name");
        password[0] = rs.getString("password");
        login_user[0]="User";
        login_user[1]="Administrator";
        query = "select * from adm";
        rs = stmt.executeQuery(query);
        rs.next();
        username[1] = rs.getString("adm_name");
        password[1] = rs.getString("password");
        
        
        
        
        txt_username=new JTextField(15);
        txt_password=new JPasswordField(15);
        btnLogin=new JButton("LogIn");
        lbl_username=new JLabel("Enter Username");
        lbl_password=new JLabel("Enter Password");
        lbl_login_user=new JLabel("Login As");
        lbl_message=new JLabel();
        cmb_login_user=new JComboBox(login_user);
        btnLogin=new JButton("LogIn");
        btnLogin.addActionListener(this);
        
         panel = new JPanel(new BorderLayout());
        panel1 = new JPanel(new GridLayout(3, 2));
        panel1.add(lbl_login_user);
        panel1.add(cmb_login_user);
        panel1.add(lbl_password);
        panel1.add(txt_password);
        panel1.add(btnLogin);
        panel1.add(lbl_message);
        panel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Login", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(204, 0, 0)));
         panel3= new JPanel();
         panel3.add(panel1);
        panel.add(panel3, BorderLayout.SOUTH);
        panel2 = new JPanel();
        BufferedImage myPicture = ImageIO.read(new File("resources/images/school2.jpg"));
        JLabel picLabel = new JLabel(new ImageIcon(myPicture));
        panel2.add(picLabel);
       
        
        panel.add(panel2, BorderLayout.CENTER);

        login = new javax.swing.JFrame();
        login.setIconImage(ImageIO.read(new File("resources/images/school.jpg")));
        login.add(panel);
        login.setTitle("W2 School Manager");
        login.setBounds(100, 30, 1000, 600);
        login.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we) {
            System.exit(0);
            }
        });
        login.setVisible(true);

    }

    public void actionPerformed(ActionEvent ae){
        
    if (ae.getSource() == btnLogin)
    {
      {   if(cmb_login_user.getSelectedIndex()==0)
      {
           if (txt_password.getText().equals(password[0])) 
            {
                   lbl_message.setText("Login Successfull Please Wait for a moment");
                   try {
                       InterFace mf=new InterFace();
                       mf.setTitle("W2 School Manager");
                       mf.setBounds(100, 30, 1000, 600);
                       mf.setIconImage(ImageIO.read(new File("resources/images/school.jpg")));
                       mf.addWindowListener(new WindowAdapter(){
                           public void windowClosing(WindowEvent we) {
                           System.exit(0);
                           }
                       });
                       mf.setVisible(true);
                       
                       
                   } catch (ClassNotFoundException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   } catch (InstantiationException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   } catch (IllegalAccessException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   } catch (SQLException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   } catch (IOException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   } catch (BadElementException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                   }
                   login.setVisible(false);
                   
                  
    
            }
            else
            {     
                JOptionPane.showMessageDialog(null,"Password Incorrect.");
                
            }
      }
      if(cmb_login_user.getSelectedIndex()==1)
       {
                  if (txt_password.getText().equals(password[1])) 
                            {
                                try {
                                    new InterfaceAddm();
                                    login.setVisible(false); 
                                } catch (ClassNotFoundException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                } catch (SQLException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                } catch (IOException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                }
                               
                                }
            else
            {  
                JOptionPane.showMessageDialog(null,"Password Incorrect.");
                
            }
        }
        }
    }
                   
                   
    }
}
