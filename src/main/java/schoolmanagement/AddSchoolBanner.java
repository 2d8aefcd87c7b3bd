package schoolmanagement;

import java.io.IOException;

/**
 * Lets the user choose the school banner, written where the ID card, fee slip, mark sheets (banner1.jpg) and
 * transfer certificate (banner.jpg) read it.
 */
public class AddSchoolBanner {

    AddSchoolBanner() throws IOException {
        AddStudentPicture.chooseImage("School Banner", "resources/images/banner1.jpg", "resources/images/banner.jpg");
    }
}
