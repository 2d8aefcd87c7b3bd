/*
 * Deletes one student, after confirmation, from a series of tables and removes the student's photo
 * file. Each delete is keyed on the same id, and the steps run in a fixed order. A SQLException
 * from any step propagates out of the constructor, and the steps after it are skipped.
 */
package schoolmanagement;

import java.io.File;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class DeleteStudent extends jdbc{
   String query;
   DeleteStudent(int std_id) throws ClassNotFoundException, SQLException{
       // The fees row is found by fees_id, taken here to equal the student id.
       int fees_id=std_id;
       System.out.println("driver loaded sucessfully");
       int  result=JOptionPane.showConfirmDialog(null,"Are you sure you want to delete student with stduent id:"+std_id+"","alert",JOptionPane.OK_CANCEL_OPTION);
       if(result==JOptionPane.OK_OPTION){
       // Cancel or closing the dialog skips all deletes and the success message.
       query="delete from student where std_id="+std_id+"";
       stmt.execute(query);
       query="delete from fees where fees_id="+fees_id+"";
       stmt.execute(query);
       query="delete from transport where std_id="+std_id+"";
       stmt.execute(query);
        // The three status tables key on id rather than std_id.
        query="delete from exam_status where id="+std_id+"";
       stmt.execute(query);
        query="delete from anual_status where id="+std_id+"";
       stmt.execute(query);
        query="delete from redevelopment_status where id="+std_id+"";
       stmt.execute(query);
       query="delete from result where std_id="+std_id;
       stmt.execute(query);
       query="delete from COSCHOLASTIC  where std_id="+std_id;
       stmt.execute(query);
       query="delete from  CCESTDPROFILE  where std_id="+std_id;
       stmt.execute(query);
       query="delete from  COSCHGRADE   where std_id="+std_id;
       stmt.execute(query);
        //deleting image
        File image=new File("resources/images/"+std_id+".jpg");
        // The path is relative to the working directory, e.g. resources/images/42.jpg for std_id
        // 42. A missing file only makes delete return false, which is ignored.
        image.delete();
       // This message is shown only when every delete above has run without an exception.
       JOptionPane.showMessageDialog(null, "Student Successfully Deleted");
       }
}
}
