#!/usr/bin/env python3
"""Makes R.java for the app and for each library, and packs the resources that Robolectric reads.

Run by the build (generate-sources) after the AARs are copied to target/aar/<artifactId>.aar: each one is
unpacked to target/aar/<artifactId>/, whose classes.jar the app module puts on its classpath.
Debian's aapt reads the libraries' resources once these mechanical rewrites are made to copies of them:
<id name="x"/> becomes <item type="id" name="x"/>; inside a declare-styleable an android: attr loses its
format and a second attr of the same name goes; in layouts "@id/ becomes "@+id/; folders for API levels
above 29 go.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
work = os.path.join(target, 'aapt-res')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_styleables(text):
    def one(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)


def copy_res(src, dst):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = fix_styleables(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(text)


def main():
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        lib = name[:-4]
        root = os.path.join(aars, lib)
        shutil.rmtree(root, ignore_errors=True)
        zipfile.ZipFile(os.path.join(aars, name)).extractall(root)
        lib_manifest = os.path.join(root, 'AndroidManifest.xml')
        if not os.path.isfile(lib_manifest):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(lib_manifest, encoding='utf-8').read()).group(1))
        if os.path.isdir(os.path.join(root, 'res')) and os.listdir(os.path.join(root, 'res')):
            copy_res(os.path.join(root, 'res'), os.path.join(work, lib))
            dirs.append(os.path.join(work, lib))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK, '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)
    conf = os.path.join(target, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                'android_custom_package=com.app.zhust36ad1zy\n')


if __name__ == '__main__':
    main()
