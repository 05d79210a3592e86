// Does the Android part of the Maven build, run by gmavenplus before compiling:
// rewrites the support-library based libraries to androidx (jetifier), unpacks every AAR's classes onto the
// class path, and runs Debian's aapt once over the app's and every library's resources, which makes R for the
// app and each library and the resource package that Robolectric loads.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def target = new File(project.build.directory)
def base = project.basedir
def supportBased = ['com.mikepenz', 'com.github.bumptech.glide', 'com.github.dmytrodanylyk.android-process-button']
def processor = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, (String) null)
def resDirs = [new File(base, 'src/main/res')]
def packages = []

def unzip = { File zip, File into, Closure keep ->
    def zf = new java.util.zip.ZipFile(zip)
    zf.entries().each { e ->
        if (!e.directory && keep(e.name)) {
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << zf.getInputStream(e) }
        }
    }
    zf.close()
}

project.artifacts.each { a ->
    def file = a.file
    if (supportBased.contains(a.groupId)) {
        def jetified = new File(target, "jetified/${file.name}")
        jetified.parentFile.mkdirs()
        processor.transform2([new FileMapping(file, jetified)] as Set, true, false)
        file = jetified
    }
    def classes = new File(target, a.scope == 'test' ? 'test-classes' : 'classes')
    if (a.type == 'aar') {
        def dir = new File(target, "aars/${a.groupId}/${a.artifactId}")
        unzip(file, dir, { true })
        new File(dir, 'classes.jar').with { if (it.exists()) unzip(it, classes, { n -> n.endsWith('.class') }) }
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar -> unzip(jar, classes, { n -> n.endsWith('.class') }) }
        def res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0 && a.scope != 'test') {
            resDirs << res
            def pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
            if (!packages.contains(pkg)) packages << pkg
        }
    } else if (file != a.file) {
        unzip(file, classes, { n -> n.endsWith('.class') })
    }
}

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
new File(target, 'android').mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', new File(target, 'android/resources.ap_').path,
           '--extra-packages', packages.join(':')]
resDirs.findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))
project.addCompileSourceRoot(rDir.path)
