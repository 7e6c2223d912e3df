"""Stand-in for the app maker's ads-status server: answers every GET with the status given
on the command line (true or false) as a plain body, on the loopback address and port of
R.string.ads_status_url. Usage: python3 stubs/ads_status_server.py true"""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

STATUS = (sys.argv[1] if len(sys.argv) > 1 else "true").encode()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.send_response(200)
        self.send_header("Content-Length", str(len(STATUS)))
        self.end_headers()
        self.wfile.write(STATUS)


HTTPServer(("127.0.0.1", 48213), Handler).serve_forever()
