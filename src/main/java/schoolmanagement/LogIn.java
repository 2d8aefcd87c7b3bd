/*
 * Shows the login window, checks a typed password against credentials read from the usr and adm
 * tables, and opens the user or administrator window on a match. The constructor copies the first
 * row of each table into index 0 (user) and index 1 (administrator) of the parallel username and
 * password arrays, then builds the Swing form; the combo box order matches those indices. On a
 * button press, actionPerformed calls matches, and on success storeHashed rewrites a plain stored
 * password as a PBKDF2 hash before the next window opens. stmt and rs are inherited from jdbc.
 */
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
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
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
    /**
     * Index 0 holds the usr row, index 1 the adm row; each password entry is kept as read from the
     * table, hashed or plain.
     */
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
     /**
      * Combo box items; the selected index picks the matching entries in username and password.
      */
     String[] login_user = new String[2];
    // The form hash() stores: Base64(16-byte salt) + "$" + Base64(256-bit PBKDF2 key). Any other
    // stored value is a password kept as typed by a database made before passwords were hashed.
    static final String HASHED = "[A-Za-z0-9+/]{22}==\\$[A-Za-z0-9+/]{43}=";

    /** The password hashed with PBKDF2WithHmacSHA256 and a new random salt, in the form HASHED. */
    static String hash(String password) {
        // A fresh 16-byte salt per call, so hashing the same password twice gives different
        // strings; matches reads the salt back out of the stored value.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // 16 salt bytes encode to 24 Base64 characters ending in ==, and 32 key bytes to 44 ending
        // in =, which is exactly the shape HASHED checks.
        return Base64.getEncoder().encodeToString(salt) + "$" + Base64.getEncoder().encodeToString(key(password, salt));
    }

    /** The 256-bit PBKDF2WithHmacSHA256 key of the password with this salt. */
    private static byte[] key(String password, byte[] salt) {
        try {
            // 10000 iterations and a 256-bit length; matches recomputes with these same constants,
            // so changing either makes every stored hash stop matching.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException ex) {
            // Wrapping as unchecked keeps hash and matches free of throws clauses; it is raised
            // when the algorithm is unavailable or the key spec is rejected.
            throw new IllegalStateException(ex);
        }
    }

    /** Whether the typed password is the stored one: a hash in the form HASHED, or an old plain value. */
    static boolean matches(String typed, String stored) {
        // A value not in HASHED form is compared as plain text, so rows from before hashing still
        // log in.
        if (!stored.matches(HASHED)) {
            return typed.equals(stored);
        }
        // part[0] is the salt and part[1] the expected key; Base64 never contains $, so the split
        // gives exactly two pieces.
        String[] part = stored.split("\\$");
        // MessageDigest.isEqual compares the two byte arrays in time that does not depend on where
        // they first differ.
        return MessageDigest.isEqual(key(typed, Base64.getDecoder().decode(part[0])), Base64.getDecoder().decode(part[1]));
    }

    /** Stores password[i], still kept as typed, in its hashed form; the query sets password by name. */
    void storeHashed(String query, int i) throws SQLException {
        // Values already in HASHED form are left alone, so a row is written only when it still
        // holds a plain password.
        if (!password[i].matches(HASHED)) {
            try (PreparedStatement ps = stmt.getConnection().prepareStatement(query)) {
                // Parameter 1 is the new hash and parameter 2 the name in the where clause; both
                // callers write their queries in that order.
                ps.setString(1, hash(password[i]));
                ps.setString(2, username[i]);
                ps.executeUpdate();
            }
        }
    }

    public LogIn() throws IOException, ClassNotFoundException, SQLException
    {
     query = "select * from usr";
     rs = stmt.executeQuery(query);
        // Moves rs to the first row; only that row of usr is read as the user account.
        rs.next();
        
        username[0] = rs.getString("user_name");
        password[0] = rs.getString("password");
        login_user[0]="User";
        login_user[1]="Administrator";
        // Reuses the inherited rs for adm; the usr values were already copied out above.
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
        // Item order must match the arrays: index 0 is the usr account, index 1 the adm account.
        cmb_login_user=new JComboBox(login_user);
        btnLogin=new JButton("LogIn");
        btnLogin.addActionListener(this);
        
         panel = new JPanel(new BorderLayout());
        // 3 rows by 2 columns: role label and box, password label and field, then the button
        // beside the message label.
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
        // A relative path resolved against the working directory; ImageIO.read throws IOException
        // when the file cannot be read, which fails the constructor.
        BufferedImage myPicture = ImageIO.read(new File("resources/images/school2.jpg"));
        JLabel picLabel = new JLabel(new ImageIcon(myPicture));
        panel2.add(picLabel);
       
        
        panel.add(panel2, BorderLayout.CENTER);

        login = new javax.swing.JFrame();
        login.setIconImage(ImageIO.read(new File("resources/images/school.jpg")));
        login.add(panel);
        login.setTitle("W2 School Manager");
        login.setBounds(100, 30, 1000, 600);
        // Closing the login window ends the whole program instead of just hiding it.
        login.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we) {
            System.exit(0);
            }
        });
        login.setVisible(true);

    }

    /**
     * The role chosen in the combo box decides which stored password is checked; the username
     * field is not read.
     */
    public void actionPerformed(ActionEvent ae){
        
    if (ae.getSource() == btnLogin)
    {
      {   if(cmb_login_user.getSelectedIndex()==0)
      {
           // getText returns the typed characters as a String, which matches compares to the
           // stored value.
           if (matches(txt_password.getText(), password[0])) 
            {
                   lbl_message.setText("Login Successfull Please Wait for a moment");
                   try {
                       // Runs before the window opens; if the update throws SQLException, the
                       // catch below reports it and the login window stays visible.
                       storeHashed("update usr set password=? where user_name=?", 0);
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
                       // Hidden only after the main window is shown, so any exception above leaves
                       // the login form in place.
                       login.setVisible(false);
                       
                   } catch (ClassNotFoundException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   } catch (InstantiationException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   } catch (IllegalAccessException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   } catch (SQLException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   } catch (IOException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   } catch (BadElementException ex) {
                       Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                       JOptionPane.showMessageDialog(null, "The user window could not be opened: " + ex.getMessage());
                   }
                   
                  
    
            }
            else
            {     
                JOptionPane.showMessageDialog(null,"Password Incorrect.");
                
            }
      }
      // A separate if rather than else; indices 0 and 1 exclude each other, so at most one branch
      // runs.
      if(cmb_login_user.getSelectedIndex()==1)
       {
                  if (matches(txt_password.getText(), password[1])) 
                            {
                                try {
                                    // Same upgrade for the administrator row, keyed by adm_name.
                                    storeHashed("update adm set password=? where adm_name=?", 1);
                                    // InterfaceAddm is only constructed here; no title, bounds or
                                    // visibility are set on it in this method.
                                    new InterfaceAddm();
                                    login.setVisible(false); 
                                } catch (ClassNotFoundException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                    JOptionPane.showMessageDialog(null, "The administrator window could not be opened: " + ex.getMessage());
                                } catch (SQLException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                    JOptionPane.showMessageDialog(null, "The administrator window could not be opened: " + ex.getMessage());
                                } catch (IOException ex) {
                                    Logger.getLogger(LogIn.class.getName()).log(Level.SEVERE, null, ex);
                                    JOptionPane.showMessageDialog(null, "The administrator window could not be opened: " + ex.getMessage());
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
