"""Points a library's classes at AndroidX in place of the old support library (what the Android
build's Jetifier does). SmartRefreshLayout 2.0.5 (refresh-layout-kernel, refresh-header-classics, refresh-footer-classics,
refresh-drawable-paint) is built against android.support.*, which is not on the classpath; the
same classes live under androidx.* / material. Only the class names in each class file's
constant pool change; a jar without android/support names is left as it is."""
import struct, sys, zipfile, os

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify_class(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            value = rename(data[pos + 3:pos + 3 + length].decode('latin-1')).encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(value)) + value)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


def jetify_jar(path):
    if not os.path.isfile(path):
        return
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(b'android/support/' in data for info, data in entries if info.filename.endswith('.class')):
        return
    tmp = path + '.tmp'
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith('.class') and b'android/support/' in data:
                data = jetify_class(data)
            z.writestr(info, data)
    os.replace(tmp, path)


if __name__ == '__main__':
    for jar in sys.argv[1:]:
        jetify_jar(jar)
