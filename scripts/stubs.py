#!/usr/bin/env python3
"""Prepares what the stand-in server (stubs/server) needs: a hosts file that maps every host the app calls
(stubs/hosts, one a line) to the server's loopback address, and a certificate for all of those hosts with a
trust store holding it, so that the app's URLs stay as written and reach this machine.

Usage: stubs.py <project root> <address>. Writes target/stubs/hosts, keystore.p12 and truststore.p12.
"""
import os, subprocess, sys

base, address = os.path.abspath(sys.argv[1]), sys.argv[2]
out = os.path.join(base, 'target', 'stubs')
hosts = sorted({h.strip() for h in open(os.path.join(base, 'stubs', 'hosts')) if h.strip()})
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'hosts'), 'w') as f:
    f.writelines(f'{address} {h}\n' for h in hosts)

names = ','.join(f'dns:{h}' for h in hosts)
stamp = os.path.join(out, 'names')
if not os.path.exists(stamp) or open(stamp).read() != names:
    keystore, truststore, cert = (os.path.join(out, n) for n in ('keystore.p12', 'truststore.p12', 'server.crt'))
    for p in (keystore, truststore, cert):
        if os.path.exists(p):
            os.remove(p)
    common = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'stubs', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=stand-in', '-ext', 'SAN=' + names,
                    '-keystore', keystore] + common, check=True, capture_output=True)
    subprocess.run(['keytool', '-exportcert', '-alias', 'stubs', '-keystore', keystore, '-file', cert] + common,
                   check=True, capture_output=True)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'stubs', '-file', cert,
                    '-keystore', truststore] + common, check=True, capture_output=True)
    open(stamp, 'w').write(names)
