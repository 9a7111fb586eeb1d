// Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go on the
// compile and test classpath, their resources through Debian's aapt together with the app's, which
// makes R for the app and for each library, and Robolectric is told where the packaged resources are.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def jarDir = new File(target, 'aar-jars'); jarDir.mkdirs()
def resRoot = new File(target, 'aar-res')
resRoot.deleteDir(); resRoot.mkdirs()
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def jars = []
def resDirs = []
def packages = []

def fixXml = { String name, String text, boolean layout ->
    def lines = text.readLines().findAll { !it.contains('<macro ') && !it.contains('android:lStar') }
    text = lines.join('\n')
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
    text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    if (layout) text = text.replace('"@id/', '"@+id/')
    text
}

new File(target, 'aar').listFiles().findAll { it.name.endsWith('.aar') }.sort { it.name }.each { aar ->
    def name = aar.name - '.aar'
    def zip = new ZipFile(aar)
    def n = 0
    zip.entries().toList().each { e ->
        if (e.directory) return
        if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
            def out = new File(jarDir, "${name}-${n++}.jar")
            out.bytes = zip.getInputStream(e).bytes
            def art = new DefaultArtifact('aar', "${name}-${n}", '1', 'compile', 'jar', null, handler)
            art.file = out
            jars << art
        } else if (e.name.startsWith('res/')) {
            def parts = e.name.split('/')
            def qualifier = parts[1]
            def m = qualifier =~ /-v(\d+)/
            if (m.find() && (m.group(1) as int) >= 30) return
            def out = new File(resRoot, "${name}/${e.name}")
            out.parentFile.mkdirs()
            if (e.name.endsWith('.xml')) {
                out.text = fixXml(e.name, zip.getInputStream(e).getText('UTF-8'), qualifier.startsWith('layout'))
            } else {
                out.bytes = zip.getInputStream(e).bytes
            }
        }
    }
    def manifest = zip.getEntry('AndroidManifest.xml')
    def resDir = new File(resRoot, "${name}/res")
    if (resDir.exists() && manifest != null) {
        def pkg = (zip.getInputStream(manifest).getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
        resDirs << resDir
        packages << pkg
    }
    zip.close()
}
project.resolvedArtifacts = new LinkedHashSet(project.@resolvedArtifacts + jars)

def rDir = new File(target, 'generated-sources/r'); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', rDir.path, '-F', new File(target, 'resources.ap_').path,
        '--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${new File(target, 'resources.ap_').path}\n" +
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_custom_package=io.nekohasekai.sagernet\n"
