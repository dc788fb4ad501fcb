def pom = new File(basedir, 'pom.xml').text
assert pom.contains('<version>1.3.0-SNAPSHOT</version>')
assert pom.contains('<!-- stays as it was -->')
