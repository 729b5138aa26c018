#!/usr/bin/env python3
"""Points a library's classes at androidx, as Android's Jetifier does at an app's build.

SmartRefreshLayout 2.0.5 (refresh-layout-kernel, refresh-footer-classics) is compiled against the old
support library (android.support.v4.view.NestedScrollingParent, ...), which is not on the classpath; the
names in each class's constant pool are rewritten to their androidx equivalents.
"""
import struct, sys, zipfile

MAP = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def jetify(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(name.filename.endswith('.class') and any(old in data for old, _ in MAP) for name, data in entries):
        return
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, rewrite(data) if info.filename.endswith('.class') else data)


if __name__ == '__main__':
    for path in sys.argv[1:]:
        jetify(path)
