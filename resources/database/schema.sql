-- Schema and seed rows of resources/database/test (H2 1.3.176). The build or start runs this
-- script when resources/database/test.h2.db is missing; an existing database is never reset.
-- Column order matters only where the code inserts without a column list: those tables are
-- marked "ORDER FIXED" with the insert that fixes it. Names marked "guess" are never named by
-- the code. Primary keys only where the code keeps the key unique: rows of the per-student
-- tables can outlive their student (adm_status is never deleted), and AddStudent reuses
-- MAX(std_id)+1.

-- ORDER FIXED by AddStudent.java (23 values, 19 of them parameters)
CREATE TABLE student (
  std_id          INT PRIMARY KEY,  -- 1  ?1  setInt (AddStudent.java refuses existing ids)
  std_name        VARCHAR(100),     -- 2  ?2
  addr            VARCHAR(255),     -- 3  ?3
  parent_name     VARCHAR(100),     -- 4  ?4
  addmission_date VARCHAR(20),      -- 5  ?5  "d-m-yyyy" (AddStudent.java)
  gender          VARCHAR(10),      -- 6  ?6  'M'/'F'
  category        VARCHAR(20),      -- 7  ?7  GEN/OBC/SC/ST/Minority
  last_school     VARCHAR(255),     -- 8  ?8
  extra_9         VARCHAR(255),     -- 9  ''  (guess: never named by the code)
  extra_10        VARCHAR(255),     -- 10 ''  (guess: never named by the code)
  mob_no          VARCHAR(20),      -- 11 ?9
  fees_id         INT,              -- 12 ?10 setInt(feesid = std_id) (name is a guess)
  class_name      VARCHAR(50),      -- 13 ?11
  class_id        INT,              -- 14 ?12 setInt, -1 = 'Old Std'
  dob             VARCHAR(20),      -- 15 ?13 "d-m-yyyy"
  mother_name     VARCHAR(100),     -- 16 ?14
  occupation      VARCHAR(100),     -- 17 ?15
  subcaste        VARCHAR(50),      -- 18 ?16
  startclass      VARCHAR(50),      -- 19 ?17
  lastclass       VARCHAR(50),      -- 20 '-' (placement of lastclass/leavereason among 9,10,20,21 is a guess)
  leavereason     VARCHAR(255),     -- 21 '-'
  language        VARCHAR(50),      -- 22 ?18
  admitno         INT               -- 23 ?19 setInt, MAX(ADMITNO)
);

-- ORDER FIXED by AddStudent.java (18 values: id, 12 months, class_id, 0,0,0, concession)
CREATE TABLE fees (
  fees_id        INT,               -- = std_id
  jan INT, feb INT, march INT, april INT, may INT, june INT,
  july INT, aug INT, sep INT, oct INT, nov INT, dec INT,   -- 0 = unpaid, 1 = paid
  class_id       INT,
  fees_due       INT,               -- cols 15-17: the insert writes 0 to all three, so their
  prev_year_fees INT,               -- order among themselves is a guess
  month_fees_due INT,
  fees_cons      INT                -- 18: Integer.parseInt(txt_fees_consession)
);

-- ORDER FIXED by AddStudent.java (setInt, setInt, setString)
CREATE TABLE transport (
  std_id    INT,
  status    INT,                    -- 0 = No, 1 = Yes
  tran_area VARCHAR(100)            -- area_name of tran_area
);

-- ORDER FIXED by AddStudent.java ("values(id,status)")
CREATE TABLE exam_status          (id INT, status INT);
CREATE TABLE anual_status         (id INT, status INT);
CREATE TABLE redevelopment_status (id INT, status INT);
CREATE TABLE adm_status           (id INT, status INT);  -- 0 New, 1 Existing

-- ORDER FIXED by TransportArea.java (setInt, setString, setInt)
CREATE TABLE tran_area (
  area_id   INT PRIMARY KEY,
  area_name VARCHAR(100),
  tran_fees INT
);

-- ORDER FIXED by Transaction.java (setInt, setInt, setString, setString, setString, setInt, setInt)
CREATE TABLE transaction (
  tran_id      INT PRIMARY KEY,
  std_id       INT,
  std_name     VARCHAR(100),
  class_name   VARCHAR(50),
  date_of_tran VARCHAR(20),         -- "d-m-yyyy", no zero padding
  revenue      INT,
  month        INT
);

-- ORDER FIXED by AddRowINResult.java (std_id, 1, sub_id, 2012, eleven 0, 'E')
CREATE TABLE result (
  std_id  INT,
  class_id INT,                     -- always 1 (term1/term2 filter "class_id=1")
  sub_id  INT,
  session VARCHAR(20),              -- inserted as 2012, later '2013-2014'
  fa1 INT, fa2 INT, faterm1 INT, sa1 INT, fasa1 INT,   -- the eleven zeros: order among
  fa3 INT, fa4 INT, faterm2 INT, sa2 INT, fasa2 INT,   -- them is a guess (all inserted as 0)
  total   INT,
  grade   VARCHAR(5)                -- 'E', 'N', 'Y'
);

-- ORDER FIXED by AddSubject.java ("values(?,?,100)": 3 columns).
-- Algo/GetMarks/ResultPrint/UpdateMarks read sub_name, category and priority instead: no
-- 3-column table can serve them, and nothing in the program opens them.
CREATE TABLE subject (
  sub_id       INT PRIMARY KEY,
  subject_name VARCHAR(100),
  max_marks    INT                  -- name is a guess, always 100
);

-- Order free (no positional insert in the code; AddClass inserts by column names)
CREATE TABLE class (
  class_id      INT PRIMARY KEY,    -- -1 = 'Old Std'
  class_name    VARCHAR(50),
  addmition     INT DEFAULT 0, tution_fees INT DEFAULT 0, exam_fees INT DEFAULT 0,
  anual_fees    INT DEFAULT 0, lab_fees INT DEFAULT 0, comp_fees INT DEFAULT 0,
  caution       INT DEFAULT 0, development INT DEFAULT 0, processing INT DEFAULT 0,
  games         INT DEFAULT 0, internet INT DEFAULT 0, idcard INT DEFAULT 0,
  library       INT DEFAULT 0, matriculation INT DEFAULT 0, medical INT DEFAULT 0,
  orientation   INT DEFAULT 0, sanitation INT DEFAULT 0, stdrecord INT DEFAULT 0,
  faculty       INT DEFAULT 0, total INT DEFAULT 0
);

-- Per-student CCE tables, read and updated by std_id; AddRowINResultByStd inserts a row
-- of each for a new student. Order free.
CREATE TABLE ccestdprofile (
  std_id INT,
  boardregno VARCHAR(50), attend_i VARCHAR(20), attend_ii VARCHAR(20),
  workingdays_i VARCHAR(20), workingdays_ii VARCHAR(20), height VARCHAR(20),
  weight VARCHAR(20), bloodgroup VARCHAR(10), vision VARCHAR(50), teeth VARCHAR(50),
  oralhygiene VARCHAR(50), specificailment VARCHAR(255)
);
CREATE TABLE coscholastic (
  std_id INT,
  c2a_i VARCHAR(255), c2a_ii VARCHAR(255), c2a_iii VARCHAR(255), c2b VARCHAR(255),
  c2c VARCHAR(255), c2d_i VARCHAR(255), c2d_ii VARCHAR(255), c2d_iii VARCHAR(255),
  c2d_iv VARCHAR(255), c3a_i VARCHAR(255), c3a_ii VARCHAR(255), c3b_i VARCHAR(255),
  c3b_ii VARCHAR(255), mygoals VARCHAR(1000), strength VARCHAR(1000),
  myinterest VARCHAR(1000), responsibilities VARCHAR(1000)
);
CREATE TABLE coschgrade (
  std_id INT,
  c2a_i VARCHAR(5), c2a_ii VARCHAR(5), c2a_iii VARCHAR(5), c2b VARCHAR(5), c2c VARCHAR(5),
  c2d_i VARCHAR(5), c2d_ii VARCHAR(5), c2d_iii VARCHAR(5), c2d_iv VARCHAR(5),
  c3a_i VARCHAR(5), c3a_ii VARCHAR(5), c3b_i VARCHAR(5), c3b_ii VARCHAR(5)
);

-- Month flag tables: month_id 1..12, fees_status 0/1
CREATE TABLE exam_fees          (month_id INT PRIMARY KEY, fees_status INT DEFAULT 0);
CREATE TABLE anual_fees         (month_id INT PRIMARY KEY, fees_status INT DEFAULT 0);
CREATE TABLE redevelopment_fees (month_id INT PRIMARY KEY, fees_status INT DEFAULT 0);
CREATE TABLE adm_fees           (month_id INT PRIMARY KEY, fees_status INT DEFAULT 0);
CREATE TABLE tran_month         (month_id INT PRIMARY KEY, fees_status INT DEFAULT 0); -- 1 = no transport fee that month

CREATE TABLE feestype (id INT PRIMARY KEY, status INT);  -- id 1 = 1-Month, id 4 = 6-Month

CREATE TABLE usr     (user_id INT PRIMARY KEY, user_name VARCHAR(50), password VARCHAR(100));
CREATE TABLE adm     (adm_id  INT PRIMARY KEY, adm_name  VARCHAR(50), password VARCHAR(100));
CREATE TABLE message (message_id INT PRIMARY KEY, message VARCHAR(1000000));
CREATE TABLE school  (sr_no INT PRIMARY KEY, sch_name VARCHAR(255), sch_addr VARCHAR(255),
                      sch_cbse_id VARCHAR(50), sch_ph_no VARCHAR(50), sch_fax_no VARCHAR(50));

-- Licence/trial tables (KeyFormat.java, ChangeSerial.java, InterFace.java:409-424)
CREATE TABLE exp  (id INT PRIMARY KEY, rand INT, year INT);
CREATE TABLE data (id INT PRIMARY KEY, year INT, month INT, day INT,
                   current VARCHAR(50), dest VARCHAR(50));

-- ---------------------------------------------------------------- seed rows
-- 'Old Std' pseudo-class. It is always the lowest class_id and is skipped as the first row
-- (AddStudent.java, DeleteClass.java, InterfaceAddm.java, AddClassFees.java).
-- It is read by UpgradeSeniorClass.java and tested in DeleteClass.java,
-- UpdateStudent.java and InterFace.java.
INSERT INTO class (class_id, class_name) VALUES (-1, 'Old Std');

-- Fee-type switch: exactly one of id 1 / id 4 has status 1 (FeesType.java, InterFace.java, UpdateStudent.java)
INSERT INTO feestype VALUES (1, 1), (2, 0), (3, 0), (4, 0);

-- Month flags read by month_id (Fees.java, FeesDues.java, FeesSixMonth.java, FeesUpdate.java)
INSERT INTO exam_fees          SELECT X, 0 FROM SYSTEM_RANGE(1, 12);
INSERT INTO anual_fees         SELECT X, 0 FROM SYSTEM_RANGE(1, 12);
INSERT INTO redevelopment_fees SELECT X, 0 FROM SYSTEM_RANGE(1, 12);
INSERT INTO adm_fees           SELECT X, 0 FROM SYSTEM_RANGE(1, 12);
INSERT INTO tran_month         SELECT X, 0 FROM SYSTEM_RANGE(1, 12);

-- Logins: the first row is read (LogIn.java), and the passwords are changed by id 1
-- (UserChangePassword.java, AdminChangePassword.java). The passwords are stored hashed
-- (LogIn.hash); these are the hashes of the README's first passwords, user and admin.
INSERT INTO usr VALUES (1, 'user',  '45ZjkdJFnQUYY5uLBXeXEg==$uw8CowWWxOfh6NT+pCn6yVoS+EWMABDXUtU/pJ7AAWc=');
INSERT INTO adm VALUES (1, 'admin', 'SobfAClvnAiX6ev4VhXKxQ==$2eCE2bw4tev/67oJ2zHrAXWCRIvfn8lQ7ea+3pT0KQs=');

INSERT INTO message VALUES (1, '');                  -- InterfaceAddm.java, Messege.java
INSERT INTO school  VALUES (1, '', '', '', '', '');  -- AddSchoolInfo.java, PrintTC.java

-- First row by area_id. AddStudent.java picks it for "Transport: No", and
-- UpdateTransportFees.java hides it (array count-1). Name and fee are a guess.
INSERT INTO tran_area VALUES (1, 'No Transport', 0);

-- Licence/trial rows (KeyFormat.java:21-131, InterFace.java:404-428). They grant no days:
-- current and dest carry the same number, so the first start finds the software expired and
-- shows the key window. No key is made for it.
INSERT INTO exp  VALUES (5, 100, 2026);
INSERT INTO data VALUES (1, 2026, 12, 1, 'sa!6056123', 'qa!3456123');
